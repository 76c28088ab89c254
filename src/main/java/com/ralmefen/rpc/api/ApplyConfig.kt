/*
 * Parameters shared by the eth and wlan applyConfig requests.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The timeout is 30000 when the caller leaves it out.
 */
data class ApplyConfig(
    @SerializedName("timeout")
    val timeout: Int = 30000,

    @SerializedName("token")
    val token: String
) : Serializable
