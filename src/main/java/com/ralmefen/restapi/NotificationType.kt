/*
 * Notification kinds, serialized by Gson under names matching the constants.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    @SerializedName("NORMAL") NORMAL,
    @SerializedName("VOIP") VOIP
}
