/*
 * Push service kinds, serialized by Gson as APNS or FCM.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class ServiceType {
    @SerializedName("APNS") APNS,
    @SerializedName("FCM") FCM
}
