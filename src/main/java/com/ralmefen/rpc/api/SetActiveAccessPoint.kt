/*
 * Holds the parameters for selecting an access point, which Gson serializes as the ssid,
 * wlan_config and token fields.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetActiveAccessPoint(
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("wlan_config")
    val config: WlanConfig,
    @SerializedName("token")
    val token: String
) : Serializable
