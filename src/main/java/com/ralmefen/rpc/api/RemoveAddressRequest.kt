/*
 * Pairs a request id, defaulting to 0, with a RemoveAddress payload under params, bound to
 * METHOD_REMOVE_ADDRESS.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class RemoveAddressRequest(
        @SerializedName("id")
        override val id: Int = 0,
        @SerializedName("params")
        override val value: RemoveAddress) : Request<RemoveAddress>(METHOD_REMOVE_ADDRESS)
