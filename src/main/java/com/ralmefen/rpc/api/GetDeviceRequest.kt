/*
 * Request sending a GetDevice payload under JSON "params", bound to the ble.getDevice method
 * string given to Request.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetDeviceRequest(
    @SerializedName("id") override val id : Int = 0,
    @SerializedName("params") override val value : GetDevice
) : Request<GetDevice>("com.ralmefen.intercom.network.ble.getDevice")
