/*
 * Reply carrying a Device array under the JSON "result" key.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.SuccessResponse
import com.google.gson.annotations.SerializedName

data class GetDevicesResponse(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("result") override val value: Array<Device>
) : SuccessResponse<Array<Device>>() {
    /**
     * Uses contentEquals so two replies with equal device elements match, not only replies sharing
     * the same array instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetDevicesResponse

        if (id != other.id) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        // Kept consistent with equals: for example, id 2 contributes 62, plus the array's content
        // hash.
        return id * 31 + value.contentHashCode()
    }
}
