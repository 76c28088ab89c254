/*
 * Serializable user with a name, a password and a token.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import com.ralmefen.rpc.api.Token
import java.io.Serializable

interface User : Serializable {
  val userName: String
  val userPassword: String
  val token: Token

  /**
   * Returns the token's string, substituting String.empty() when that string is empty.
   */
  fun getTokenValue(): String =
    if (token.token.isEmpty()) String.empty() else token.token
}
