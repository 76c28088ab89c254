/*
 * Holds one SIP account's settings as a Serializable value for Gson, where several Kotlin names
 * differ from their JSON keys.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SipAccount(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("sip_user") val sipUser: String,
    @SerializedName("auth_user") val authUser: String,
    @SerializedName("auth_pass") val password: String,
    @SerializedName("sip_server") val server: String,
    @SerializedName("sip_proxy") val proxy: String,
    @SerializedName("sip_transport") val transport: String,
    @SerializedName("auto_answer") val autoAnswer: Boolean
) : Serializable
