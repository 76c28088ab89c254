/*
 * Wraps an UnpairDevice payload as a Request. Its top-level "id" is the request number, which is
 * separate from the device "id" nested inside "params".
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class UnpairDeviceRequest(
        @SerializedName("id") override val id: Int = 0,
        @SerializedName("params") override val value: UnpairDevice,
) : Request<UnpairDevice>("com.ralmefen.intercom.network.ble.unpairDevice")
