package com.ralmefen.intercom.fti.devices

import io.reactivex.Observable

/**
 * Covariant in D, so a DevicesService<ScanResult> can be used where a DevicesService<Any> is
 * expected.
 */
interface DevicesService<out D> {

    fun start()

    fun stop()

    fun current(): Observable<D>

    fun listenToChanges(): Observable<D>

    fun listenToChanges(deviceId: String): Observable<D>
}
