/*
 * Tells whether a user is logged in locally, remotely, or not at all.
 */
package com.ralmefen.intercom.model

enum class LoginType {
    LOCAL,
    REMOTE,
    NOT_LOGGED,
}
