/*
 * Holds a relay state event read from JSON: the relay number, whether it is open, and method and
 * user strings.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelayStateChanged(
        @SerializedName("relay") val relay: Int,
        @SerializedName("is_open") val isOpen: Boolean,
        @SerializedName("method") val method: String,
        @SerializedName("user") val user: String) : Serializable
