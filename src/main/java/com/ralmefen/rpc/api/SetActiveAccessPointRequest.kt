/*
 * Pairs SetActiveAccessPoint as Gson "params" with an integer id that defaults to 0, and passes
 * Request the fixed setActiveAccessPoint method name.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class SetActiveAccessPointRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: SetActiveAccessPoint
) : Request<SetActiveAccessPoint>("com.ralmefen.intercom.network.wlan.setActiveAccessPoint")
