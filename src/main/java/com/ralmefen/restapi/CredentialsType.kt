/*
 * Credential kinds; Gson reads and writes them by their uppercase names.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName

enum class CredentialsType {

    @SerializedName("PASSWORD")
    PASSWORD,

    @SerializedName("REFRESH_TOKEN")
    REFRESH_TOKEN
}
