/*
 * Holds a SIP user and password, named "user" and "password" in JSON and Java-serializable.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalSipCredentials(
        @SerializedName("user") val user: String,
        @SerializedName("password") val password: String): Serializable {
}
