/*
 * Holds a token string and its expiration time; Gson maps expirationTime to the JSON key
 * "exp_time".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Token(
        @SerializedName("token") val token: String,
        @SerializedName("exp_time") val expirationTime: Int = 0
) : Serializable
