/*
 * Sends SetDhcpIPv4 as params under the fixed eth.setDhcpIPv4 method name, with a request id that
 * defaults to 0 when none is given.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetDhcpIPv4Request(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: SetDhcpIPv4
) : Request<SetDhcpIPv4>("com.ralmefen.intercom.network.eth.setDhcpIPv4")
