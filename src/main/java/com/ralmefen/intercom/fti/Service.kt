/*
 * Contract for a device-setup service, generic over its device type. The default setup() only
 * stores the device, so FtiService calls it and then rebuilds its connections.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.Token
import io.reactivex.Observable

interface Service<Device> {

    companion object Util

    fun accessPoints(): Observable<AccessPoint>

    fun startDevicesSearch(): Observable<Unit>

    fun stopDevicesSearch(): Observable<Unit>

    fun renewConnection(): Observable<Unit>

    var device: Device?

    fun login(): Observable<Token>

    fun setup(device: Device) {
        this.device = device
    }

}
