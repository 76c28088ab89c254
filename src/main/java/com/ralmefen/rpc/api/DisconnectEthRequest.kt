/*
 * Sends a Disconnect token under the "params" key for the eth disconnect RPC method.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The id defaults to 0 when the caller supplies none.
 */
data class DisconnectEthRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: Disconnect
) : Request<Disconnect>("com.ralmefen.intercom.network.eth.disconnect")
