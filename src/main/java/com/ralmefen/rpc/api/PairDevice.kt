/*
 * Holds a bluetoothId and token, which Gson maps to the JSON keys "id" and "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PairDevice(
    @SerializedName("id")
    val bluetoothId: String,
    @SerializedName("token")
    val token: String
) : Serializable
