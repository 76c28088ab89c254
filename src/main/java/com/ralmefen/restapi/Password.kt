/*
 * Password pair sent under the keys new_password and password_confirmation; nothing here checks
 * that the two match.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Password(@SerializedName("new_password") val password: String,
                    @SerializedName("password_confirmation") val passwordConfirmation: String): Serializable
