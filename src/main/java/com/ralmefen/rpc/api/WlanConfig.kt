/*
 * Wireless settings payload. The SecurityType is serialized under the key "key_mgmt" and the
 * password under "password".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WlanConfig(
        @SerializedName("key_mgmt") val type: SecurityType,
        @SerializedName("password") val password: String
) : Serializable
