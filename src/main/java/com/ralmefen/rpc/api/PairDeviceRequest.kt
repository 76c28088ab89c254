/*
 * Puts a PairDevice under the JSON key "params" and gives Request the ble.pairDevice method name;
 * id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class PairDeviceRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: PairDevice
) : Request<PairDevice>("com.ralmefen.intercom.network.ble.pairDevice")
