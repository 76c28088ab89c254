/*
 * Lets a single request opt into client-token authorization. When the marker header is present,
 * the stored client token replaces any Authorization header and the marker is stripped. Other
 * requests pass through unchanged.
 */
package com.ralmefen.cloudcommunication

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.DEFAULT_OAUTH_DATA

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ForceClientAuthorizationInterceptor : Interceptor {

    companion object Factory {

        fun create(repository: OAuthRepository) = ForceClientAuthorizationInterceptor(repository)
    }

    private val repository: OAuthRepository

    private constructor(repository: OAuthRepository) { this.repository = repository }

    override fun intercept(chain: Interceptor.Chain?): Response? {
        if (chain == null) return null

        val request: Request
        val response: Response? = if (chain.request().headers()[Authorization.FORCE_CLIENT_HEADER] != null) {
            // A failed or empty read falls back to DEFAULT_OAUTH_DATA. Blocking here is needed
            // because intercept must return its response synchronously.
            val oauthData = repository.read().onErrorReturnItem(DEFAULT_OAUTH_DATA).blockingSingle(DEFAULT_OAUTH_DATA)
            val authorization = Authorization.buildOAuthAuthorizationHeader(oauthData.clientToken)

            val builder = chain.request().newBuilder()
            // Removing the marker keeps it from reaching the server, and removing the old
            // Authorization header leaves only one.
            builder.removeHeader(Authorization.FORCE_CLIENT_HEADER)
            builder.removeHeader(Authorization.HEADER)
            builder.addHeader(Authorization.HEADER, authorization)
            request = builder.build()
            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }

        return response
    }
}
