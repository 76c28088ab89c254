package com.ralmefen.cloudcommunication.internal

import com.ralmefen.cloudcommunication.internal.api.ClientToken
import com.ralmefen.cloudcommunication.internal.api.OAuthToken

import java.io.Serializable

import org.joda.time.DateTime

/**
 * Expiry fields are absolute epoch seconds, not lifetimes: they are multiplied by 1000 into Long
 * milliseconds, so no Int overflow. A value of 0, as in the default data, always reads as expired.
 */
data class OAuthData(
    val name: String,
    val clientToken: ClientToken,
    val oAuthToken: OAuthToken,
    val accessTokenExpiresIn: Int,
    val refreshTokenExpiresIn: Int
) : Serializable {

    /**
     * Access token is still active.
     *
     * @return boolean - true if the token is active
     */
    fun isOAuthAccessTokenActive() = DateTime(accessTokenExpiresIn * 1000.toLong()).isAfterNow

    /**
     * Refresh token is still active.
     *
     * @return boolean - true if the token is active
     */
    fun isOAuthRefreshTokenActive() = DateTime(refreshTokenExpiresIn * 1000.toLong()).isAfterNow

    /** Actual OAuth Token Type. */
    fun provideOAuthTokenType() = oAuthToken.tokenType

    /** Actual OAuth AccessToken. */
    fun provideOAuthAccessToken() = oAuthToken.accessToken

    /** Actual OAuth RefreshToken. */
    fun provideOAuthRefreshToken() = oAuthToken.refreshToken
}
