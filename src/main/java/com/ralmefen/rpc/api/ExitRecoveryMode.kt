/*
 * Wraps the single "token" string sent as params to the exitRecoveryMode call.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExitRecoveryMode(
    @SerializedName("token")
    val token: String
) : Serializable
