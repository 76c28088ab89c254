/*
 * Reply holding one Device in the JSON "result" field; the constructor default for id is 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetDeviceResponse(
    @SerializedName("id") override val id : Int = 0,
    @SerializedName("result") override val value : Device
) : SuccessResponse<Device>()
