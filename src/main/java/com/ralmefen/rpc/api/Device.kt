/*
 * Holds one device record as Gson maps it, renaming JSON keys such as "id", "desc",
 * "rssi_threshold" and "last_seen" to the Kotlin property names and reading "paired" as a Boolean.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Device(
    @SerializedName("id")
    val bluetoothId: String,
    @SerializedName("desc")
    val description: String,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("paired")
    val paired: Boolean,
    @SerializedName("rssi")
    val rssi: Int,
    @SerializedName("rssi_threshold")
    val rssiThreshold: Int,
    @SerializedName("last_seen")
    val lastSeen: Int
) : Serializable
