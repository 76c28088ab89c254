/*
 * Adds fixed client headers to every request passing through an OkHttp chain: user agent,
 * keep-alive connection, UTF-8 charset and language. The values come from the factory and stay
 * fixed for the interceptor's whole life.
 */
package com.ralmefen.cloudcommunication

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that provides a base headers required to correctly communicate with remote servers.
 */
class BaseInterceptor : Interceptor {

    companion object Factory {

        private const val USER_AGENT_HEADER = "User-Agent"
        private const val CONNECTION_HEADER = "Connection"

        private const val ACCEPT_CHARSET_HEADER = "Accept-Charset"
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"

        /**
         * @return New instance of base interceptor with provided data.
         */
        fun create(userAgent: UserAgent, languageCode: String) = BaseInterceptor(userAgent, languageCode)
    }

    private val userAgent: UserAgent
    private val languageCode: String

    private constructor(userAgent: UserAgent, languageCode: String) {
        this.userAgent = userAgent
        this.languageCode = languageCode
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers goes out with both values.
        requestBuilder.addHeader(USER_AGENT_HEADER, userAgent.buildHeader())
        requestBuilder.addHeader(CONNECTION_HEADER, "keep-alive")
        // Charsets.UTF_8.name() gives "UTF-8".
        requestBuilder.addHeader(ACCEPT_CHARSET_HEADER, Charsets.UTF_8.name())
        requestBuilder.addHeader(ACCEPT_LANGUAGE_HEADER, languageCode)

        return chain.proceed(requestBuilder.build())
    }
}
