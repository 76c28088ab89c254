/*
 * Holds a uuid and token, which Gson maps to the JSON keys "uuid" and "token".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegisterDevice(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("token")
    val token: String

) : Serializable
