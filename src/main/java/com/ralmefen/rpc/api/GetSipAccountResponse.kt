/*
 * Success response whose SipAccount Gson reads from the "result" field; id defaults to 0 when
 * built in code.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetSipAccountResponse(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("result")
    override val value: SipAccount
) : SuccessResponse<SipAccount>()
