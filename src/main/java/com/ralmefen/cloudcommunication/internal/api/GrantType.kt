package com.ralmefen.cloudcommunication.internal.api

/**
 * The OAuth grant; toString is the grant_type form value that IOAuthApi sends.
 */
internal enum class GrantType(private val value: String) {
    CLIENT_CREDENTIALS("client_credentials"),
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token");

    override fun toString() = value
}
