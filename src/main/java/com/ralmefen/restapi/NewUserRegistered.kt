/*
 * Registration reply; Gson maps the JSON key user_id onto userId alongside email.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewUserRegistered(
        @SerializedName("email") val email: String,
        @SerializedName("user_id") val userId: String
): Serializable
