/*
 * Wraps a NetworkDeviceState so that Gson reads and writes it under the key state.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class State(
    @SerializedName("state") val state: NetworkDeviceState
) : Serializable
