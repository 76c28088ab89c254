package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.NetworkDeviceState
import io.reactivex.functions.Consumer
import timber.log.Timber

private object GetStateAndDisconnectStateLogger : Consumer<NetworkDeviceState> {

    override fun accept(state: NetworkDeviceState) {
        // Logs the device state read for the get state and disconnect step.
        Timber.d("Get state and disconnect, state: $state ")
    }

}
