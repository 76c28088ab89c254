/*
 * Parameter payload holding one token string, which Gson writes under the JSON key "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StopScan(
        @SerializedName("token") val token: String
) : Serializable
