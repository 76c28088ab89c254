/*
 * Wraps a Retrofit service interface, creating it from the shared builder on first use and
 * recreating it only when changeBaseUrl receives a different URL.
 */
package com.ralmefen.cloudcommunication.internal.api

import retrofit2.Retrofit

open class BaseApi<A>(private val builder: Retrofit.Builder, private var baseUrl: String, private val apiClass: Class<A>) {
    private var api: A? = null

    // Builds the Retrofit service lazily and caches it until the base URL changes
    protected fun getApi(): A {
        if (api == null) {
            api = builder.baseUrl(provideBaseUrl()).build().create(apiClass)
        }
        return api!!
    }

    /**
     * Appends a trailing slash once, so "api.host" becomes "api.host/"; an empty URL stays
     * unchanged.
     */
    private fun provideBaseUrl(): String {
        if (baseUrl.isNotEmpty() && ENDING_SLASH != baseUrl.last()) {
            baseUrl += ENDING_SLASH
        }
        return baseUrl
    }

    fun changeBaseUrl(baseUrl: String): A {
        if (this.baseUrl != baseUrl) {
            this.baseUrl = baseUrl
            api = null
        }
        return getApi()
    }

    companion object {
        private const val ENDING_SLASH = '/'
    }
}
