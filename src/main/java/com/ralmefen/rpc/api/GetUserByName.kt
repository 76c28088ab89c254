/*
 * Serializable lookup payload pairing a user name with a token, under the Gson keys "user" and
 * "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserByName(
    @SerializedName("user")
    val user: String,
    @SerializedName("token")
    val token: String
) : Serializable
