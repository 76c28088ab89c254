/*
 * Enumerates extra keys whose Gson names match their constant names; extra() turns a constant and
 * a value into a String-keyed pair that fits the extras maps.
 */
package com.ralmefen.timber

import com.google.gson.annotations.SerializedName

enum class ExtraType {
    @SerializedName("PRIORITY")
    PRIORITY,

    @SerializedName("TAG")
    TAG,

    @SerializedName("EXCEPTION")
    EXCEPTION,

    @SerializedName("OS")
    OS,

    @SerializedName("IP")
    IP,

    @SerializedName("USER_AGENT")
    USER_AGENT,

    @SerializedName("APPLICATION")
    APPLICATION,

    @SerializedName("FLAVOR")
    FLAVOR,

    @SerializedName("BUILD_TYPE")
    BUILD_TYPE,

    @SerializedName("ENVIRONMENT")
    ENVIRONMENT,

    @SerializedName("VERSION")
    VERSION,

    @SerializedName("SERIAL_NUMBER")
    SERIAL_NUMBER,

    @SerializedName("ADDITIONAL_SERIAL_NUMBER")
    ADDITIONAL_SERIAL_NUMBER,

    @SerializedName("ADDITIONAL_GROUP_ID")
    ADDITIONAL_GROUP_ID,

    @SerializedName("GEO_TAG")
    GEO_TAG;

    fun extra(value: Any) = name to value
}
