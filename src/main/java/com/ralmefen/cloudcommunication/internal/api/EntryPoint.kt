/*
 * Maps the environment response into endpoints for ralmefen-id, the REST and WebSocket gateways,
 * and SIP, keyed by hyphenated JSON names.
 */
package com.ralmefen.cloudcommunication.internal.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EntryPoint(
        @SerializedName("ralmefen-id") val ralmefenId: Entry,
        @SerializedName("gateway-rest") val gatewayRest: Entry,
        @SerializedName("gateway-ws") val gatewayWs: Entry,
        @SerializedName("sip") val sip: SipEntry
) : Serializable
