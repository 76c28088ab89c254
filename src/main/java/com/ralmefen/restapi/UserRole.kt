/*
 * Enum whose constants Gson reads and writes as the lowercase strings admin and user.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class UserRole {
    @SerializedName("admin")
    ADMIN,

    @SerializedName("user")
    USER
}
