/*
 * Tracks whether this device shares a local network with a device of the current group and
 * publishes that flag as a Boolean stream. Two paths set the flag: a poll every CHECK_RATE seconds
 * through localDevicesHelper, and a network service search whose found services are matched
 * against the group's device ids. A lost connection, or onPause, clears it. onResume starts both
 * paths and onPause stops the finder and disposes them. Every change goes through emitState, so
 * listen() subscribers only see values emitted after they subscribe.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.ConnectionType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.util.helper.LocalDevicesHelper
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalConnectionWatchdog @Inject constructor(
        private val intercomFinder: RxIntercomFinder,
        private val dao: GroupDao,
        private val userManager: UserManager,
        private val connectionStatusWatchdog: ConnectionStatusWatchdog,
        private val localDevicesHelper: LocalDevicesHelper
) : IWatchdog {

    private var connectionDisposable: Disposable? = null
    private var intercomFinderStopDisposable: Disposable? = null
    private var intercomFinderStartDisposable: Disposable? = null
    private var localConnectionDetectedDisposable: Disposable? = null
    /**
     * Atomic because it is written from cached-scheduler threads and read by callers on any
     * thread.
     */
    private val isLocalConnection = AtomicBoolean(false)

    /**
     * A PublishSubject does not replay, so a new subscriber gets nothing until the next emitState;
     * localConnection() gives the current value.
     */
    private val subject: Subject<Boolean> = PublishSubject.create()

    fun localConnection(): Boolean = isLocalConnection.get()

    init {
        // Never stored or disposed, so it lives as long as this singleton. Each disconnect clears
        // the flag once isLoggedIn emits, whatever that value is.
        connectionStatusWatchdog.listen()
                .filter { !it.connected }
                .flatMap { userManager.isLoggedIn() }
                .subscribeBy {
                    isLocalConnection.set(false)
                    emitState()
                }
    }

    override fun onResume() {
        localConnectionDetectedDisposable?.dispose()
        // The filters pass only a true result that differs from the flag, so polling can turn the
        // flag on but never off. Example: flag false and groupIsInLocal true sets it true; the
        // next tick sees true == true and is dropped.
        localConnectionDetectedDisposable = Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
                .flatMap { userManager.isLoggedIn() }.filter { isLoggedIn -> isLoggedIn }
                .flatMap { localDevicesHelper.groupIsInLocal() }.filter { isInLocal -> isInLocal }
                .filter { isInLocal -> isInLocal != isLocalConnection.get() }
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribe { isInLocal ->
                    Timber.i("Local connection detected: $isInLocal")
                    isLocalConnection.set(isInLocal)
                    emitState()
                }
        connectionDisposable?.dispose()
        // Each reported connection stops the finder, with stop errors mapped to false, and then
        // starts a fresh search.
        connectionDisposable = connectionStatusWatchdog.listen()
                .filter { it.connected }
                .flatMap { intercomFinder.stop().onErrorReturnItem(false) }
                .subscribe { starDeviceSearch() }
        // Also searches right away, without waiting for a connection event.
        starDeviceSearch()
    }

    private fun dispose() {
        disposeAll(localConnectionDetectedDisposable, intercomFinderStartDisposable, intercomFinderStopDisposable)
    }

    private fun starDeviceSearch() {
        // Drops any earlier search so only one runs at a time.
        disposeAll(intercomFinderStartDisposable, intercomFinderStopDisposable)
        intercomFinder.stop()
                .onErrorReturnItem(false)
                .flatMap {
                    // repeatWhen subscribes to startWithRetry again after it completes, once a
                    // connected Wi-Fi event arrives.
                    intercomFinder.startWithRetry()
                            // restart the search whenever a Wi-Fi connection is reported
                            .repeatWhen {
                                connectionStatusWatchdog.listen()
                                        .filter { it.connected && ConnectionType.WIFI == it.type }
                            }
                            .flatMap {
                                // isEmpty emits false on the first found service that belongs to
                                // the group and resolves, which maps to true. If the found stream
                                // completes with no match, it maps to false.
                                intercomFinder.listenToFound()
                                        .flatMap { nsdService ->
                                            dao.readCurrentGroupDevices()
                                                    .filter { group -> nsdService.nsdServiceInfo.serviceName.contains(group.id, true) }
                                                    .flatMap { localDevicesHelper.resolveNsdServiceWithStoreInCache(nsdService) }
                                        }
                                        .isEmpty()
                                        .toObservable()
                                        // local when at least one group device was resolved
                                        .map { !it }
                            }
                }
                .doOnSubscribe { intercomFinderStartDisposable = it }
                .doOnNext { isInLocal ->
                    isLocalConnection.set(isInLocal)
                    // Unlike the poll, this path can set the flag either way.
                    emitState()
                }
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribeBy(onError = { Timber.e(it) })
    }

    private fun emitState() {
        subject.onNext(isLocalConnection.get())
    }

    override fun onPause() {
        // Cleared at once so localConnection() reads false before stop finishes. Listeners are
        // told only after stop emits.
        isLocalConnection.set(false)
        connectionDisposable?.dispose()
        intercomFinderStopDisposable = intercomFinder.stop()
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribe {
                    dispose()
                    isLocalConnection.set(false)
                    emitState()
                }
    }

    /**
     * Observable.just evaluates localConnection() when this method is called, not at subscription.
     * One value is emitted once isRemoteUserLoggedIn emits.
     */
    fun isLocalConnection(): Observable<Boolean> =
            Observable.zip(Observable.just(localConnection()), userManager.isRemoteUserLoggedIn(),
                BiFunction<Boolean, Boolean, Boolean> { localIntercom, remoteUserPresent ->
                    val result = localIntercom && !remoteUserPresent || localIntercom && remoteUserPresent
                    Timber.d("Resolving local connection, localConnection=$localIntercom, remoteUser=$remoteUserPresent, result=$result")
                    result
                })

    fun listen(): Observable<Boolean> {
        return subject
    }

    companion object {
        /**
         * Poll period in seconds, used with TimeUnit.SECONDS in onResume.
         */
        const val CHECK_RATE: Long = 5
    }

}
