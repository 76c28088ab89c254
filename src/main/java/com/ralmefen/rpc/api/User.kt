/*
 * Account record whose Kotlin property names differ from some JSON keys: password maps to "pass",
 * isAdmin to "is_admin", avatarUri to "avatar_uri".
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven fields are non-null and have no defaults, so Kotlin callers must supply each one.
 */
data class User(
        @SerializedName("user") val user: String,
        @SerializedName("pass") val password: String,
        @SerializedName("pin") val pin: String,
        @SerializedName("is_admin") val isAdmin: Boolean,
        @SerializedName("avatar_uri") val avatarUri: String,
        @SerializedName("uuid") val uuid: String,
        @SerializedName("confirmed") val confirmed: Boolean
) : Serializable
