/*
 * Attaches the stored OAuth authorization to every request, replacing any Authorization header
 * already set. When the built value is empty, the request passes through untouched.
 */
package com.ralmefen.cloudcommunication

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.DEFAULT_OAUTH_DATA

import okhttp3.Interceptor
import okhttp3.Response

class OAuthAuthorizationInterceptor : Interceptor {

    companion object Factory {

        fun create(repository: OAuthRepository) = OAuthAuthorizationInterceptor(repository)
    }

    private val repository: OAuthRepository

    private constructor(repository: OAuthRepository) { this.repository = repository }

    override fun intercept(chain: Interceptor.Chain?): Response? {
        if (chain == null) return null

        // Read errors and an empty repository both fall back to DEFAULT_OAUTH_DATA, so a failing
        // read does not fail the request.
        val oauthData = repository.read().onErrorReturnItem(DEFAULT_OAUTH_DATA).blockingSingle(DEFAULT_OAUTH_DATA)
        val authorization = Authorization.buildOAuthAuthorization(oauthData)

        return if (authorization.isEmpty()) {
            chain.proceed(chain.request())
        } else {

            val builder = chain.request().newBuilder()
            // Removing first keeps a single Authorization header, for example replacing a Basic
            // header set before this interceptor runs.
            builder.removeHeader(Authorization.HEADER)
            builder.addHeader(Authorization.HEADER, authorization)
            val request = builder.build()
            chain.proceed(request)
        }
    }
}
