/*
 * Wraps the single "token" string that both disconnect requests send as params.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Disconnect(
    @SerializedName("token")
    val token: String
) : Serializable
