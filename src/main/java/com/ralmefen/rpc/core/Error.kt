package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * RPC Error
 *
 * @property message message of error
 * @property code code of error
 * @property data additional information to error
 */
data class Error(
        @SerializedName("code") val code: Int = -1,
        @SerializedName("message") val message: String,
        @SerializedName("data") val data: ErrorData
) : Serializable
