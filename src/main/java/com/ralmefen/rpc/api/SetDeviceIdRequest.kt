/*
 * Wraps SetDeviceId as "params" under a fixed method name; the string id inside params is separate
 * from this numeric request id.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetDeviceIdRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: SetDeviceId
) : Request<SetDeviceId>("com.ralmefen.intercom.device.info.setID")
