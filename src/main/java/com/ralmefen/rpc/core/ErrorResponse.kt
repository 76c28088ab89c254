package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName

/**
 * Response carrying an RPC [Error] instead of a result
 */
data class ErrorResponse(
        @SerializedName("id") override val id: Int = 0,
        @SerializedName("error") override val value: Error
) : FailureResponse<Error>()
