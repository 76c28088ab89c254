/*
 * Request for the eth getState method: a GetState token goes in "params", and id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetStateEthRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: GetState
) : Request<GetState>(method = "com.ralmefen.intercom.network.eth.getState")
