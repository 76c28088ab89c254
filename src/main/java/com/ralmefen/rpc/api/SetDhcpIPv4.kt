/*
 * Holds only the token, which Gson serializes as this request's params.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetDhcpIPv4(
    @SerializedName("token")
    val token: String
) : Serializable
