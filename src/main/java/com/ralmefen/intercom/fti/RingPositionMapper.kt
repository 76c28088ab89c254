package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.GetAllAddressesResponse
import io.reactivex.functions.Function

private object RingPositionMapper : Function<GetAllAddressesResponse, RingPosition> {

    override fun apply(response: GetAllAddressesResponse): RingPosition {
        // Builds the ring position from the whole address list with RingPosition.Factory.
        val ringPosition: RingPosition = RingPosition.Factory.create(response.value)
        return ringPosition
    }

}
