/*
 * Registration payload; Gson nests Password as an object and writes tosAcceptedVersion under its
 * Kotlin field name.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewUser(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: Password,
    @SerializedName("locale") val locale: String,
    val tosAcceptedVersion: String
): Serializable
