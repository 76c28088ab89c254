/*
 * Bluetooth id and token pair, written to JSON as "id" and "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetRssi(
    @SerializedName("id") val bluetoothId: String,
    @SerializedName("token") val token: String
) : Serializable
