/*
 * Builds the values for the Authorization header, and names the header keys that the interceptors
 * share. It makes either a Basic header from the client and secret, or a token header chosen from
 * stored OAuth data.
 */
package com.ralmefen.cloudcommunication

import android.util.Base64
import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.cloudcommunication.internal.api.DEFAULT_CLIENT_TOKEN
import com.ralmefen.cloudcommunication.internal.api.Token

@Suppress("MemberVisibilityCanBePrivate")
class Authorization {

    companion object Util {

        const val HEADER = "Authorization"
        /**
         * Marker header that asks ForceClientAuthorizationInterceptor to swap in the client token;
         * that interceptor strips it before the request is sent.
         */
        const val FORCE_CLIENT_HEADER = "ForceClientAuthorization"

        /**
         * Builds a base authorization header from client and secret
         */
        fun buildBaseAuthorizationHeader(generator: CloudSecretGenerator): String {
            // For client "app" and secret "pw" this yields "Basic YXBwOnB3"; NO_WRAP keeps line
            // breaks out of the header value.
            return "Basic ${Base64.encodeToString("${generator.provideClient()}:${generator.provideSecret()}".toByteArray(), Base64.NO_WRAP)}"
        }

        /**
         * Builds a real authorization header by analyzing given OAuth data
         */
        fun buildOAuthAuthorization(oAuthData: OAuthData): String {
            val token: Token
            // The OAuth token wins whenever it is present; the client token is used only when
            // there is no OAuth token, and with neither an empty value is returned instead of a
            // header.
            if (oAuthData.clientToken.hasToken() && !oAuthData.oAuthToken.hasToken()) {
                token = oAuthData.clientToken
            } else if (oAuthData.oAuthToken.hasToken()) {
                token = oAuthData.oAuthToken
            } else {
                token = DEFAULT_CLIENT_TOKEN
            }

            return if (token == DEFAULT_CLIENT_TOKEN) {
                String.empty()
            } else {
                buildOAuthAuthorizationHeader(token)
            }
        }

        /**
         * Builds real authorization header by providing token
         */
        fun buildOAuthAuthorizationHeader(token: Token) = "${token.tokenType} ${token.accessToken}"
    }
}
