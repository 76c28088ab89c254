/*
 * Holds the token returned by the client-credentials request, mapping snake_case JSON fields such
 * as access_token onto Token's properties through Gson.
 */
package com.ralmefen.cloudcommunication.internal.api

import com.google.gson.annotations.SerializedName

data class ClientToken(
        @SerializedName("access_token") override val accessToken: String,
        @SerializedName("expires_in") override val expiresIn: Int,
        @SerializedName("jti") override val jti: String,
        @SerializedName("scope") override val scope: String,
        @SerializedName("token_type") override val tokenType: String
) : Token
