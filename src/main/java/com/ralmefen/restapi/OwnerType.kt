/*
 * Owner kinds, serialized by Gson under their constant names.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class OwnerType {
    @SerializedName("INTERCOM")INTERCOM,
    @SerializedName("WALLPLUG")WALLPLUG,
    @SerializedName("OTHER")OTHER
}
