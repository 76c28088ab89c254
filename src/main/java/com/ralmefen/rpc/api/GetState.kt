/*
 * Token-only Serializable payload under the Gson key "token", used as params by the eth and wlan
 * getState requests.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetState(@SerializedName("token") val token: String) : Serializable
