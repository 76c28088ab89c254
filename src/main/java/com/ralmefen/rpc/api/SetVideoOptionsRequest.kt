/*
 * Binds SetVideoOptions params to the sensors.image.setVideoOptions method name, serialized as id
 * and params; id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetVideoOptionsRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: SetVideoOptions
) : Request<SetVideoOptions>("com.ralmefen.intercom.sensors.image.setVideoOptions")
