/*
 * Maps the JSON key "result" to a Calibrate value on a SuccessResponse and the JSON key "id" to
 * its id.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class ProximityCalibrateResponse(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("result") override val value: Calibrate
) : SuccessResponse<Calibrate>()
