/*
 * Answers OkHttp authentication challenges by asking OAuthService to authenticate, then builds a
 * retry of the failed request with the Authorization header rebuilt from the stored OAuth data.
 * Returning null tells OkHttp to give up and deliver the 401 response. Calls are serialized on the
 * instance, so concurrent challenges do not authenticate at the same time.
 */
package com.ralmefen.cloudcommunication

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.DEFAULT_OAUTH_DATA

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class OAuthAuthenticator : Authenticator {

    companion object Factory {

        fun create(oAuthService: OAuthService, repository: OAuthRepository) = OAuthAuthenticator(oAuthService, repository)
    }

    private val service: OAuthService
    private val repository: OAuthRepository

    private constructor(oAuthService: OAuthService, repository: OAuthRepository) {
        this.service = oAuthService
        this.repository = repository
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this@OAuthAuthenticator) {
            val header = response.request().header(Authorization.HEADER)
            Timber.d("Current authorization header present: ${header != null}")

            // Blocks until the service emits; any result other than true, including null, falls
            // through to the null return.
            val authenticated: Boolean? = service.authenticate().blockingSingle()
            if (authenticated == true) {
                val oauthData = repository.readOrDefault().blockingFirst()
                Timber.d("New authorization data received")

                val authorization = Authorization.buildOAuthAuthorization(oauthData)
                Timber.d("New authorization header built")
                // The header is replaced only when real data exists and differs from what the
                // failed request sent; otherwise the request is retried as it was.
                return if (oauthData != DEFAULT_OAUTH_DATA && header != authorization) {
                    Timber.d("Building request with new authorization header")

                    val builder = response.request().newBuilder()
                    builder.removeHeader(Authorization.HEADER)
                    builder.addHeader(Authorization.HEADER, authorization)
                    builder.build()
                } else {
                    response.request().newBuilder().build()
                }
            }
        }

        return null
    }
}
