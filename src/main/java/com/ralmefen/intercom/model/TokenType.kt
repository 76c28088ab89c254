/*
 * Two token kinds, LOCAL and REMOTE, as a plain enum.
 */
package com.ralmefen.intercom.model

enum class TokenType {
  LOCAL, REMOTE
}
