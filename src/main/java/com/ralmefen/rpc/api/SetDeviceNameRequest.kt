/*
 * Wraps SetDeviceName as Gson "params" with an integer id that defaults to 0, and binds it to the
 * device.info.setName method name.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetDeviceNameRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: SetDeviceName
) : Request<SetDeviceName>("com.ralmefen.intercom.device.info.setName")
