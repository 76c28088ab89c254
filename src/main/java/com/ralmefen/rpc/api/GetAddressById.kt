/*
 * Carries the address_id and token parameters for a single-address lookup, and is
 * Java-Serializable.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetAddressById(
    @SerializedName("address_id") val addressId: String,
    @SerializedName("token") val token: String
) : Serializable
