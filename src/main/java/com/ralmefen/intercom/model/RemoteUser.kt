/*
 * Holds a remote user's credentials and token, defaulting to DEFAULT_TOKEN when none is given.
 */
package com.ralmefen.intercom.model

import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.rpc.api.Token

data class RemoteUser(
  override val userName: String,
  override val userPassword: String,
  override val token: Token = DEFAULT_TOKEN
): User {

  companion object {
    /**
     * Uses the value of provideOAuthAccessToken both as the password and as the token value, with
     * DEFAULT_EXPIRATION_TIME as the expiration.
     */
    fun create(data: OAuthData): RemoteUser = RemoteUser(
      data.name,
      data.provideOAuthAccessToken(),
      Token(data.provideOAuthAccessToken(), DEFAULT_EXPIRATION_TIME)
    )
  }

}
