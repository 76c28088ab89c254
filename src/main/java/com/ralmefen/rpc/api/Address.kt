/*
 * Gson maps address_id onto id, as AddAddress does; this type has sip_address and avatar_uri where
 * AddAddress has token.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("address_id")
    val id: String,

    @SerializedName("ring_position")
    val ringPosition: Int,

    @SerializedName("user_name")
    val userName: String,

    @SerializedName("sip_address")
    val sipAddress: String,

    @SerializedName("avatar_uri")
    val avatarUri: String
) : Serializable
