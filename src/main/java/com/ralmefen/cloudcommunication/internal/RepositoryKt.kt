/*
 * Holds the fallback OAuthData that OAuthRepository.readOrDefault emits when a read is empty or
 * fails.
 */
@file:JvmName("RepositoryKt")

package com.ralmefen.cloudcommunication.internal

import com.ralmefen.cloudcommunication.internal.api.DEFAULT_CLIENT_TOKEN
import com.ralmefen.cloudcommunication.internal.api.DEFAULT_OAUTH_TOKEN

/**
 * With zero expiry values, both OAuthData activity checks build DateTime(0), the epoch start,
 * which is not after now, so both report false.
 */
internal val DEFAULT_OAUTH_DATA = OAuthData(
    name = String.empty(),
    clientToken = DEFAULT_CLIENT_TOKEN,
    oAuthToken = DEFAULT_OAUTH_TOKEN,
    accessTokenExpiresIn = 0,
    refreshTokenExpiresIn = 0
)
