/*
 * Holds one user record as Gson maps it: the keys "user", "pass", "pin", "uuid" and "token" become
 * Kotlin strings, and "is_admin" is read as a Boolean.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceUser(
    @SerializedName("user")
    val userName: String,
    @SerializedName("pass")
    val localPassword: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("is_admin")
    val isAdmin: Boolean,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("token")
    val token: String
) : Serializable
