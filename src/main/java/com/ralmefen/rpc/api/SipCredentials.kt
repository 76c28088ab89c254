/*
 * Holds a group id and its password, which Gson maps to snake_case keys.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SipCredentials(
    @SerializedName("group_id") val groupId: String,
    @SerializedName("group_password") val groupPassword: String
) : Serializable
