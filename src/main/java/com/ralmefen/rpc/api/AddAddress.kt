/*
 * Parameters for adding an address: Gson writes id under address_id, alongside ring_position,
 * user_name and a token string.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAddress(
    @SerializedName("address_id")
    val id: String,

    @SerializedName("ring_position")
    val ringPosition: Int,

    @SerializedName("user_name")
    val userName: String,

    @SerializedName("token")
    val token: String
) : Serializable
