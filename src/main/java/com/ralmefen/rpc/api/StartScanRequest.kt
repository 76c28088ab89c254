/*
 * Binds StartScan params to the network.ble.startScan method name; id defaults to 0 when none is
 * given.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class StartScanRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: StartScan
) : Request<StartScan>("com.ralmefen.intercom.network.ble.startScan")
