package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.NetworkDeviceState
import io.reactivex.functions.Consumer
import timber.log.Timber

private object GetStateUntilReadyStateLogger : Consumer<NetworkDeviceState> {

    override fun accept(state: NetworkDeviceState) {
        // Logs the device state read during the get state until ready step.
        Timber.d("Get state until ready, state: $state ")
    }

}
