/*
 * Wraps SetStaticIPv4 params in a Request tied to the network.eth.setStaticIPv4 method, with id
 * defaulting to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetStaticIPv4Request(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: SetStaticIPv4
) : Request<SetStaticIPv4>("com.ralmefen.intercom.network.eth.setStaticIPv4")
