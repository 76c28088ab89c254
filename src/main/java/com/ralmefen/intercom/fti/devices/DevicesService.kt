/*
 * Device source contract: start or stop discovery, snapshot known devices, and stream new
 * sightings.
 */
package com.ralmefen.intercom.fti.devices

import io.reactivex.Observable

interface DevicesService<D> {

    fun start()

    fun stop()

    fun current(): Observable<D>

    fun listenToChanges(): Observable<D>

    fun listenToChanges(deviceId: String): Observable<D>
}
