/*
 * Deployment environment kinds, serialized by Gson as PRODUCTION or DEVELOPMENT.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class EnvironmentType {

    @SerializedName("PRODUCTION")
    PRODUCTION,

    @SerializedName("DEVELOPMENT")
    DEVELOPMENT
}
