/*
 * Holds a relay number, a timeout and a token for opening a relay, each under its matching JSON
 * name.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenRelay(
		@SerializedName("relay") val relay: Int,
		@SerializedName("timeout") val timeout: Int,
		@SerializedName("token") val token: String
) : Serializable {
}
