/*
 * Holds the parameters for listing addresses; sort_by and pattern default to String.empty() when
 * omitted, and token is required.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.empty
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so the parameter object can be Java-serialized.
 */
data class GetAllAddresses(
    @SerializedName("sort_by") val sortBy: String = String.empty(),
    @SerializedName("pattern") val pattern: String = String.empty(),
    @SerializedName("token") val token: String
) : Serializable
