/*
 * Holds a successful getById reply whose result key maps to an Address array, with an id
 * defaulting to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetAddressByIdResponse(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("result") override val value: Array<Address>
) : SuccessResponse<Array<Address>>() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class, including subclasses, so the following cast is always
        // valid.
        if (javaClass != other?.javaClass) return false

        other as GetAddressByIdResponse

        if (id != other.id) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the content hash so equal responses hash alike; for example, id 3 adds 93 to the
        // array hash.
        return id * 31 + value.contentHashCode()
    }
}
