/*
 * Carries only a "token" string, which Gson maps under that same key.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetAccessPoints(
    @SerializedName("token")
    val token: String
) : Serializable
