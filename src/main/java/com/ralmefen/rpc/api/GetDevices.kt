/*
 * Parameters with only a token, serialized under the JSON key "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetDevices(
    @SerializedName("token") val token: String
) : Serializable
