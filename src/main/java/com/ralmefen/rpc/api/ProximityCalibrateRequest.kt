/*
 * Puts a ProximityCalibrate under the JSON key "params"; Request gets a method name ending in
 * pxpCalibrate, not proximityCalibrate; id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class ProximityCalibrateRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: ProximityCalibrate
) : Request<ProximityCalibrate>("com.ralmefen.intercom.network.ble.pxpCalibrate")
