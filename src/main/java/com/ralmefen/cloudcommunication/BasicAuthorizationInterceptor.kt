/*
 * Signs every request with a Basic Authorization header built from the generator's client and
 * secret, which are read again on each request.
 */
package com.ralmefen.cloudcommunication

import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthorizationInterceptor : Interceptor {

    companion object Factory {

        fun create(generator: CloudSecretGenerator) = BasicAuthorizationInterceptor(generator)
    }

    private val generator: CloudSecretGenerator

    private constructor(generator: CloudSecretGenerator) {
        this.generator = generator
    }

    override fun intercept(chain: Interceptor.Chain?): Response? {
        // With no chain there is nothing to proceed with, so no response is returned.
        if (chain == null) return null

        val builder = chain.request().newBuilder()

        builder.addHeader(Authorization.HEADER, Authorization.buildBaseAuthorizationHeader(generator))

        val request = builder.build()
        return chain.proceed(request)
    }
}
