/*
 * Holds a successful reply whose result key maps to an array of AccessPoint, with an id defaulting
 * to 0.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetAccessPointsResponse(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("result") override val value: Array<AccessPoint>
) : SuccessResponse<Array<AccessPoint>>() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class, including subclasses, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as GetAccessPointsResponse

        if (id != other.id) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the array by content so that equal responses give equal hashes; for example, id 2
        // contributes 62 plus the content hash.
        return id * 31 + value.contentHashCode()
    }
}
