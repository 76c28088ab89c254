/*
 * Holds the address_id and token pair sent as params when removing an address.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemoveAddress(
        @SerializedName("address_id") val addressId: String,
        @SerializedName("token") val token: String) : Serializable
