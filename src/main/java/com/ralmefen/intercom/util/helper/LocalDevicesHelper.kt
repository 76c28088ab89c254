/*
 * Resolves network-discovered services to a device state fetched over HTTP on port 8080 and
 * records each resolved device in an in-memory cache that is written back to storage after every
 * addition. The cache is loaded from storage once, on first use, and shared through an
 * AtomicReference. resolveNsdServiceWithStoreInCache chains resolution with addToCache, and
 * groupIsInLocal probes the cached devices whose master equals their own name.
 */
package com.ralmefen.intercom.util.helper

import com.ralmefen.bonjurbrowser.rx.NsdService
import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.model.LocalDevicesCache
import com.ralmefen.restapi.MsState
import com.ralmefen.restapi.MsStateApi
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import timber.log.Timber
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDevicesHelper @Inject constructor(
    private val msStateApi: Lazy<MsStateApi>,
    private val cacheService: CacheService
) {

    private val cache: AtomicReference<LocalDevicesCache> by lazy {
        // blockingSingle blocks whichever thread first touches the cache, and it throws if the
        // read emits nothing or fails.
        cacheService.readLocalDevices().map { AtomicReference(it) }.blockingSingle()
    }

    fun resolveNsdServiceWithStoreInCache(nsdService: NsdService): Observable<MsState> {
        // Any failure in resolution or caching ends the stream empty, so callers get no item and
        // no error.
        return resolveNsdService(nsdService)
            .flatMap { msState -> addToCache(nsdService, msState).map { msState } }
            .onErrorResumeNext(Observable.empty())
    }

    private fun resolveNsdService(nsdService: NsdService): Observable<MsState> {
        return Observable.just(nsdService).flatMap { createMsStateForService(it) }
    }

    private fun createMsStateForService(nsdService: NsdService): Observable<MsState> {
        return Observable
            .create(ObservableOnSubscribe<InetAddress> {
                // The try turns any exception from reading the host into onError instead of
                // letting it escape create.
                try {
                    with(nsdService) {
                        it.onNext(nsdServiceInfo.host)
                        it.onComplete()
                    }
                } catch (e: Exception) {
                    it.onError(e)
                }
            }).flatMap { getMsState(it.hostAddress) }
    }

    private fun getMsState(address: String): Observable<MsState> {
        return msStateApi.get().changeBaseUrl("http://$address:8080").getMsState()
    }

    /**
     * distinct keeps the first entry for each name in the order of values, so a later duplicate is
     * dropped.
     */
    fun addToCache(nsdService: NsdService, msState: MsState): Observable<Boolean> {
        // Rebuild the cache with devices deduplicated by name, then persist it
        return cache.get().add(nsdService.nsdServiceInfo.serviceName, nsdService.nsdServiceInfo.host.hostAddress, msState)
            .flatMap { Observable.fromIterable(cache.get().values) }
            .distinct { it.name }
            .toList()
            .toObservable()
            .flatMap { devices ->
                cache.get().clear().flatMap { cache.get().addAll(devices) }
            }
            .flatMap { cacheService.removeLocalDevices() }
            .flatMap { cacheService.saveLocalDevices(cache.get()) }
            .doOnError { Timber.e(it, "Add to cache error") }
    }

    /**
     * Only the in-memory cache is cleared, and the stored copy stays until the next save.
     */
    fun clearCache() = cache.get().clear()

    /**
     * Emits one Boolean per matching device, true if it answers and false on any error, and emits
     * nothing when the cache is empty.
     */
    fun groupIsInLocal(): Observable<Boolean> {
        return cache.get().values()
            .filter { it.msState.master == it.msState.name }
            .map { it.ip }
            .flatMap { getMsState(it).map { true }.onErrorReturnItem(false) }
    }
}
