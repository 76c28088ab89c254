/*
 * Carries a token and a bluetoothId, and Gson reads and writes bluetoothId under the JSON key
 * "code".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProvideCode(
    @SerializedName("code")
    val bluetoothId: String,
    @SerializedName("token")
    val token: String
) : Serializable
