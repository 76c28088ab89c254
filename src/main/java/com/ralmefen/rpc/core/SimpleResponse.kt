/*
 * Success response whose result field holds an integer, with id defaulting to 0.
 */
package com.ralmefen.rpc.core

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
        @SerializedName("id") override val id: Int = 0,
        @SerializedName("result") override val value: Int
) : SuccessResponse<Int>()
