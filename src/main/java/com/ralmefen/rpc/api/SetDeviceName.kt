/*
 * Carries the new device name and a token, which Gson serializes under name and token.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetDeviceName(
    @SerializedName("name")
    val name: String,
    @SerializedName("token")
    val token: String
) : Serializable
