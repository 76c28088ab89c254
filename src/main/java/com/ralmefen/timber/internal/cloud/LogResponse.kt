/*
 * Gson model of the reply to a bulk log request: time taken, an error flag and the per-item
 * results.
 */
package com.ralmefen.timber.internal.cloud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LogResponse(
        @SerializedName("took") val took: Int,
        @SerializedName("errors") val errors: Boolean,
        @SerializedName("items") val items: List<Any>
) : Serializable
