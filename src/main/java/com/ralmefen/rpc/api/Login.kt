/*
 * Carries a login name and password as JSON "user" and "pass"; either may be null.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Login(
	@SerializedName("user") val userName: String?,
	@SerializedName("pass") val userPassword: String?
) : Serializable
