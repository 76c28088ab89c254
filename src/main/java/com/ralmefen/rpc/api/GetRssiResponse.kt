/*
 * Success response whose Rssi value Gson reads from the "result" field; id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetRssiResponse(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("result")
    override val value: Rssi
) : SuccessResponse<Rssi>()
