/*
 * Turns any unsuccessful HTTP status, and any IOException raised while proceeding, into an
 * HttpTranslatedException. The exception carries either the status or code 1, plus a message.
 */
package com.ralmefen.cloudcommunication

import com.ralmefen.translation.http.HttpTranslatedException

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HttpTranslationErrorInterceptor : Interceptor {

    companion object Factory {

        fun create() = HttpTranslationErrorInterceptor()
    }

    private constructor()

    override fun intercept(chain: Interceptor.Chain?): Response? {
        if (chain == null) return null

        try {
            val request = chain.request()
            val response = chain.proceed(request)

            if (!response.isSuccessful) {
                // The error body is read fully into the message; for example, a 404 becomes code
                // 404 with "Connection error: " followed by the body text.
                throw HttpTranslatedException(response.code(), "Connection error: ${response.body()?.string()}", null)
            }

            return response
        } catch (ioe: IOException) {
            throw HttpTranslatedException(1,
                    "Application request building error - no connection", ioe)
        }
    }
}
