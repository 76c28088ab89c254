package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.GetStateResponse
import com.ralmefen.rpc.api.NetworkDeviceState
import io.reactivex.functions.Function

private object GetStateUntilReadyStateMapper : Function<GetStateResponse, NetworkDeviceState> {

    override fun apply(it: GetStateResponse): NetworkDeviceState {
        // Extracts only the device state from the response value.
        val state = it.value.state
        return state
    }

}
