/*
 * Holds the timeout and token that StartScanRequest sends as its params.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StartScan(
    @SerializedName("timeout") val timeout: Int,
    @SerializedName("token") val token: String
) : Serializable
