/*
 * Wraps a GetRssi payload as an RPC request: Gson writes it under "params", the base gets the
 * fixed getRssi method name, and id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetRssiRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: GetRssi
) : Request<GetRssi>(method = "com.ralmefen.intercom.network.ble.getRssi")
