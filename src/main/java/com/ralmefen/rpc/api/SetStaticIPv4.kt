/*
 * Holds static IPv4 settings and a token under the Gson keys address, mask, gateway, dns and
 * token; equals and hashCode are written out so that the dns array counts by its content.
 */
package com.ralmefen.rpc.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetStaticIPv4(
    @SerializedName("address")
    val address: String,
    @SerializedName("mask")
    val mask: String,
    @SerializedName("gateway")
    val gateway: String,
    @SerializedName("dns")
    val dns: Array<String>,
    @SerializedName("token")
    val token: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetStaticIPv4

        if (address != other.address) return false
        if (mask != other.mask) return false
        if (gateway != other.gateway) return false
        // Compares element by element: two dns arrays with the same strings in the same order
        // match even when they are separate objects.
        if (!dns.contentEquals(other.dns)) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + gateway.hashCode()
        // contentHashCode keeps hashing consistent with equals, so equal instances get the same
        // hash.
        result = 31 * result + dns.contentHashCode()
        result = 31 * result + token.hashCode()
        return result
    }
}
