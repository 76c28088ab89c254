package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.GetStateResponse
import com.ralmefen.rpc.api.NetworkDeviceState
import io.reactivex.functions.Function

private object GetStateAndDisconnectStateMapper : Function<GetStateResponse, NetworkDeviceState> {

    override fun apply(it: GetStateResponse): NetworkDeviceState {
        // Keeps only the device state and drops the rest of the response value.
        val state = it.value.state
        return state
    }

}
