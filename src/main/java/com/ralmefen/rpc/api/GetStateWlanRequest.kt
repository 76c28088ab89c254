/*
 * Same shape as the eth getState request: it differs only in the fixed method name, which targets
 * wlan.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class GetStateWlanRequest(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("params")
    override val value: GetState
) : Request<GetState>(method = "com.ralmefen.intercom.network.wlan.getState")
