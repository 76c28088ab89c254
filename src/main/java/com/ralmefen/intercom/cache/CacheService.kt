/*
 * Stores the local-devices list under one fixed key through the base SnappyDB cache service, and
 * exposes Rx queries over it. A failed read falls back to an empty LocalDevicesCache, so lookups
 * and isEmpty see no devices instead of an error.
 */
package com.ralmefen.intercom.cache

import com.ralmefen.intercom.cache.internal.BaseSnappyDbCacheService
import com.ralmefen.intercom.model.LocalDevice
import com.ralmefen.intercom.model.LocalDevicesCache
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheService @Inject constructor() : BaseSnappyDbCacheService() {

    fun saveLocalDevices(cache: LocalDevicesCache): Observable<Boolean> = save(LOCAL_DEVICES, cache)

    fun readLocalDevices(): Observable<LocalDevicesCache> =
        read(LOCAL_DEVICES, LocalDevicesCache::class.java).onErrorResumeNext(Observable.just(LocalDevicesCache()))

    fun removeLocalDevices(): Observable<Boolean> = remove(LOCAL_DEVICES)
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    /**
     * Keeps only the first device for each name, then keeps names that contain deviceId anywhere.
     * For example, "12" matches both "door-12" and "door-123".
     */
    fun findLocalDevice(deviceId: String): Observable<LocalDevice> = readLocalDevices()
        .flatMap { Observable.fromIterable(it.values) }
        .distinct { it.name }
        .filter { it.name.contains(deviceId) }

    /**
     * Emits true when no devices are stored, including when reading failed.
     */
    fun isEmpty(): Observable<Boolean> = readLocalDevices()
        .flatMap { Observable.fromIterable(it.values) }
        .isEmpty.toObservable()

    companion object {
        private const val LOCAL_DEVICES = "LOCAL_DEVICES"
    }
}
