/*
 * Builds the wlan disconnect call, putting the Disconnect token under the "params" key.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The id is 0 unless the caller passes another value.
 */
data class DisconnectWlanRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: Disconnect
) : Request<Disconnect>("com.ralmefen.intercom.network.wlan.disconnect")
