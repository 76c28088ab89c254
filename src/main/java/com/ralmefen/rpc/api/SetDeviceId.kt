/*
 * Carries a device id string and a token, which Gson serializes as id and token.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetDeviceId(
    @SerializedName("id")
    val id: String,
    @SerializedName("token")
    val token: String
) : Serializable
