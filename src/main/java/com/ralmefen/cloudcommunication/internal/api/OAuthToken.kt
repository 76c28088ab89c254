/*
 * Holds an OAuth token read from JSON by Gson, mapping snake_case keys onto the Token properties
 * and adding a refresh token that Token does not declare.
 */
package com.ralmefen.cloudcommunication.internal.api

import com.google.gson.annotations.SerializedName

data class OAuthToken(
        @SerializedName("access_token")
        override val accessToken: String,
        @SerializedName("refresh_token")
        val refreshToken: String,
        @SerializedName("expires_in")
        override val expiresIn: Int,
        @SerializedName("jti")
        override val jti: String,
        @SerializedName("scope")
        override val scope: String,
        @SerializedName("token_type")
        override val tokenType: String
) : Token
