package com.ralmefen.intercom.fti

import com.ralmefen.intercom.rx.errorOnNull
import com.ralmefen.rpc.api.NetworkDeviceState
import com.ralmefen.rpc.core.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.Serializable

private class GetStateAndDisconnectSwitcher(private val observable: Observable<Response<Serializable>>?) : Function<NetworkDeviceState, Observable<out Serializable>> {

    override fun apply(it: NetworkDeviceState): Observable<out Serializable> {
        // DISCONNECTED and UNAVAILABLE emit the state itself right away. Every other state
        // switches to the held observable through errorOnNull.
        when (it) {
            NetworkDeviceState.NM_DEVICE_STATE_DISCONNECTED -> return Observable.just(it)
            NetworkDeviceState.NM_DEVICE_STATE_UNAVAILABLE -> return Observable.just(it)
            else -> return observable.errorOnNull()
                .flatMap { observable }
        }
    }
}
