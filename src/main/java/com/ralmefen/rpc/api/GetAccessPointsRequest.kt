/*
 * Wraps a GetAccessPoints value as a Request, serialized under the params key, with the wlan
 * getAccessPoints method string.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetAccessPointsRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: GetAccessPoints
) : Request<GetAccessPoints>("com.ralmefen.intercom.network.wlan.getAccessPoints")
