/*
 * Success response holding a State that Gson reads from the "result" field; id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetStateResponse(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("result")
    override val value: State
) : SuccessResponse<State>()
