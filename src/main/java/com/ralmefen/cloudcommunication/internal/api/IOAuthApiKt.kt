/*
 * Defines placeholder tokens built from String.empty() with zero expiry, visible only inside the
 * module. The JvmName annotation makes Java see these values on a class named IOAuthApiKt.
 */
@file:JvmName("IOAuthApiKt")

package com.ralmefen.cloudcommunication.internal.api

import com.ralmefen.cloudcommunication.internal.empty

internal val DEFAULT_CLIENT_TOKEN = ClientToken(
        accessToken = String.empty(),
        scope = String.empty(),
        jti = String.empty(),
        tokenType = String.empty(),
        expiresIn = 0
)

internal val DEFAULT_OAUTH_TOKEN = OAuthToken(
        accessToken = String.empty(),
        refreshToken = String.empty(),
        expiresIn = 0,
        scope = String.empty(),
        jti = String.empty(),
        tokenType = String.empty()
)
