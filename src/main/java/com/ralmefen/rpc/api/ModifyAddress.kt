/*
 * Holds the fields of an address change, sent under the snake_case JSON names, with the token
 * alongside them.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModifyAddress(
	@SerializedName("address_id") val addressId: String,
	@SerializedName("ring_position") val ringPosition: Int,
	@SerializedName("user_name") val userName: String,
	@SerializedName("token") val token: String
) : Serializable
