/*
 * Represents login credentials, built either from a plain name and password or from OAuth data.
 */
package com.ralmefen.intercom.model

import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.rpc.api.Token

data class LocalUser(
    override val userName: String,
    override val userPassword: String,
    override val token: Token = DEFAULT_TOKEN,
    val fromRemote: Boolean = false
) : User {

    companion object {

        fun create(userName: String, password: String): LocalUser = LocalUser(userName, password)

        /**
         * The OAuth access token fills both the password and the token, with 0 as the Token's
         * second value and fromRemote set to true.
         */
        fun create(data: OAuthData): LocalUser = LocalUser(
            data.name,
            data.provideOAuthAccessToken(),
            Token(data.provideOAuthAccessToken(), 0),
            true
        )
    }
}
