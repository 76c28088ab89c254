/*
 * Wraps Android's NsdManager DNS-SD discovery in RxJava streams for one service type, keeping only
 * services whose name contains the given text. A single discovery listener pushes matching found
 * and lost services into two subjects, and pushes start or stop failures into a third. Callers
 * read these through listenToFound, listenToLost and listenToError. Found services are resolved
 * before they are emitted. The subjects are hot, so events raised before anyone subscribes are
 * dropped.
 */
package com.ralmefen.bonjurbrowser.rx

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import timber.log.Timber

open class RxNsdFinder(val context: Context,
                  val serviceType: String,
                  val serviceName: String) {

    /**
     * PublishSubject replays nothing, so a subscriber only sees services found after it
     * subscribes.
     */
    private val findSubject: Subject<NsdServiceInfo> = PublishSubject.create()
    private val lostSubject: Subject<NsdServiceInfo> = PublishSubject.create()
    private val errorSubject: Subject<NsdServiceError> = PublishSubject.create()
    private val manager: NsdManager = getManager()
    /**
     * Built once and shared by start and stop, because NsdManager needs the same listener instance
     * to stop a discovery it started.
     */
    private val listener: NsdManager.DiscoveryListener = createListener()

    private companion object Util {

        const val RETRY_TIMES = 10L

        // errorCode defaults to -1 in log lines that carry no failure code.
        fun buildLogMessage(action: String, serviceInfo: NsdServiceInfo?, errorCode: Int = -1): String =
                "$action: serviceName=${serviceInfo?.serviceName}, host=${serviceInfo?.host}, port=${serviceInfo?.port}, errorCode=$errorCode"

        // Matches on exact type and case-insensitive partial name
        fun isSearchedService(serviceType: String, serviceName: String, service: NsdServiceInfo?) =
                service?.serviceType == serviceType && service.serviceName.contains(serviceName, true)
    }

    private fun getManager(): NsdManager =
            context.getSystemService(Context.NSD_SERVICE) as NsdManager

    private fun createListener() = object : NsdManager.DiscoveryListener {

        override fun onServiceFound(service: NsdServiceInfo?) {
            if (isSearchedService(serviceType, serviceName, service)) {
                Timber.d(buildLogMessage("onServiceFound", service))
                if (service != null) findSubject.onNext(service)
            }
        }

        override fun onDiscoveryStarted(serviceType: String?) {
            Timber.d("onDiscoveryStarted: ${serviceType ?: ""}")
        }

        override fun onServiceLost(service: NsdServiceInfo?) {
            if (isSearchedService(serviceType, serviceName, service)) {
                Timber.d(buildLogMessage("onServiceLost", service))
                if (service != null) lostSubject.onNext(service)
            }
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            Timber.d("onDiscoveryStopped: ${serviceType ?: ""}")
        }

        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Timber.d("onStartDiscoveryFailed: serviceType=${serviceType ?: ""}, errorCode=$errorCode")
            // Start and stop failures carry no service, so the info is null and a null type
            // becomes an empty string.
            errorSubject.onNext(NsdServiceError.create(null, serviceType ?: "", errorCode))
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Timber.d("onStopDiscoveryFailed: serviceType=${serviceType ?: ""}, errorCode=$errorCode")
            errorSubject.onNext(NsdServiceError.create(null, serviceType ?: "", errorCode))
        }
    }

    /**
     * Emits true once if discovery is registered. A thrown exception becomes false, and switchMap
     * then replaces the result with stop()'s result, so a failed start emits true if the stop call
     * succeeds.
     */
    fun start(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        try {
            manager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
            emitter.onNext(true)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
            .onErrorReturn { false }
            .switchMap { if (it) Observable.just(it) else stop() }

    /**
     * Start's own errors are already turned into false, so only an error from stop() on the
     * failure path reaches retry. Each retry resubscribes and calls discoverServices again, up to
     * 10 times.
     */
    fun startWithRetry(): Observable<Boolean> = start().retry(RETRY_TIMES)

    fun stop(): Observable<Boolean> = Observable.create { emitter ->
        try {
            manager.stopServiceDiscovery(listener)
            emitter.onNext(true)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Each subscription calls resolveService with a new listener. delaySubscription sits outside
     * retry, so only the first attempt waits one second and the retries follow at once.
     */
    private fun resolve(service: NsdServiceInfo) = Observable.create<NsdServiceInfo> { emitter ->
        try {
            manager.resolveService(service, object : NsdManager.ResolveListener {

                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    Timber.d(buildLogMessage("onResolveFailed", serviceInfo, errorCode))
                    // The error carries the finder's serviceType, not the type from the resolved
                    // info.
                    emitter.onError(NsdServiceError.create(serviceInfo, serviceType, errorCode))
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    Timber.d(buildLogMessage("onServiceResolved", serviceInfo))
                    // One value and then completion, so each service's inner stream in
                    // listenToFound ends after it resolves.
                    emitter.onNext(serviceInfo)
                    emitter.onComplete()
                }
            })
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
            .retry(RETRY_TIMES)
            .delaySubscription(1L, TimeUnit.SECONDS)

    /**
     * Each found service is resolved on its own through flatMap. If one still fails after its
     * retries, that service is skipped and the stream goes on with the others.
     */
    fun listenToFound(): Observable<NsdService> = findSubject
            .flatMap { resolve(it).onErrorResumeNext(Observable.empty<NsdServiceInfo>()) }
            .onErrorResumeNext(Observable.empty<NsdServiceInfo>())
            .map(NsdService.Companion::create)

    /**
     * Lost services are not resolved, only wrapped.
     */
    fun listenToLost(): Observable<NsdService> = lostSubject.map(NsdService.Companion::create)

    /**
     * Carries only discovery start and stop failures, because resolve failures are dropped in
     * listenToFound.
     */
    fun listenToError(): Observable<NsdServiceError> = errorSubject
}
