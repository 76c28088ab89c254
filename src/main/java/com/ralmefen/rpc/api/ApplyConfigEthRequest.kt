/*
 * Sends an ApplyConfig as params under the network.eth.applyConfig method name, with id defaulting
 * to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class ApplyConfigEthRequest(
    @SerializedName("id")
    override val id: Int = 0,

    @SerializedName("params")
    override val value: ApplyConfig
) : Request<ApplyConfig>("com.ralmefen.intercom.network.eth.applyConfig")
