/*
 * Gson reads and writes an access point as ssid, strength and security_type keys, with
 * security_type filling the field named type.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessPoint(
    @SerializedName("ssid")
    val ssid: String,

    @SerializedName("strength")
    val strength: Int,

    @SerializedName("security_type")
    val type: SecurityType
) : Serializable
