/*
 * Puts a ProvideCode under the JSON key "params" and gives Request the ble.provideCode method
 * name; id defaults to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Request
import com.google.gson.annotations.SerializedName

data class ProvideCodeRequest(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("params") override val value: ProvideCode
) : Request<ProvideCode>("com.ralmefen.intercom.network.ble.provideCode")
