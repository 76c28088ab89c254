/*
 * Parameter payload pairing a device identifier with a token; bluetoothId is serialized under the
 * key "id".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnpairDevice(
    @SerializedName("id") val bluetoothId: String,
    @SerializedName("token") val token: String
) : Serializable
