/*
 * Wraps a StopScan payload as a Request, serialized as an "id" number plus a nested "params"
 * object.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

/**
 * The request id defaults to 0 when not given.
 */
data class StopScanRequest(
        @SerializedName("id") override val id: Int = 0,
        @SerializedName("params") override val value: StopScan,
) : Request<StopScan>("com.ralmefen.intercom.network.ble.stopScan")
