/*
 * Pairs a request id, defaulting to 0, with a RegisterDevice payload sent under params and bound
 * to METHOD_REGISTER_DEVICE.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
        @SerializedName("id")
        override val id: Int = 0,
        @SerializedName("params")
        override val value: RegisterDevice) : Request<RegisterDevice>(METHOD_REGISTER_DEVICE)
