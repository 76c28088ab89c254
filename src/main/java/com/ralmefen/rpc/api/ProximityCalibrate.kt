/*
 * Holds a bluetoothId and token, which Gson serializes as the JSON keys "id" and "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProximityCalibrate(
    @SerializedName("id")
    val bluetoothId: String,
    @SerializedName("token")
    val token: String
) : Serializable
