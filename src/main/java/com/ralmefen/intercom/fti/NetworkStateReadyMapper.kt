/*
 * Maps a network device state to a stream: an activated state emits the state itself, an
 * unavailable or disconnected state emits false, and every other state fails.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.NetworkDeviceState
import io.reactivex.Observable
import io.reactivex.functions.Function

object NetworkStateReadyMapper : Function<NetworkDeviceState, Observable<*>> {
    override fun apply(it: NetworkDeviceState): Observable<*> =
        when (it) {
            NetworkDeviceState.NM_DEVICE_STATE_ACTIVATED -> {
                // Emits the enum itself rather than true, so whatever follows receives a
                // non-Boolean value.
                Observable.just(it)
            }
            NetworkDeviceState.NM_DEVICE_STATE_UNAVAILABLE,
            NetworkDeviceState.NM_DEVICE_STATE_DISCONNECTED -> Observable.just(false)
            else -> {
                Observable.error<Any>(Throwable("Interface not ready"))
            }
        }
}
