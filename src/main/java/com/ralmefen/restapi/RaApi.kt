/*
 * Delegates each IRaApi call to the instance that BaseApi supplies through getApi(), built from
 * the given Retrofit builder and base URL. The constructor is private, so instances come only from
 * create. findEmail swallows every error, and a one-argument getLearnMore fills in SYSTEM_INTERCOM
 * as the system.
 */
package com.ralmefen.restapi

import com.ralmefen.cloudcommunication.internal.api.BaseApi

import io.reactivex.Observable

import retrofit2.Retrofit

class RaApi private constructor(builder: Retrofit.Builder, baseUrl: String) : BaseApi<IRaApi>(builder, baseUrl, IRaApi::class.java),
    IRaApi {

    // Any error is turned into a Unit emission
    override fun findEmail(email: String): Observable<Any> =
        getApi().findEmail(email)
            .onErrorReturn {
                // Both branches are empty, so every error, null pointer or not, yields Unit, and
                // subscribers get a value followed by completion instead of onError.
                when (it) {
                    is NullPointerException -> {
                    }
                    else -> {
                    }
                }
            }

    override fun getPrivacyPolicy(language: String): Observable<UserDoc> =
        getApi().getPrivacyPolicy(language)

    override fun getTerms(language: String): Observable<UserDoc> =
        getApi().getTerms(language)

    /**
     * Overload outside IRaApi, since it has no override; for example, getLearnMore("en") requests
     * getLearnMore("en", "intercom").
     */
    fun getLearnMore(language: String): Observable<UserDoc> =
        getLearnMore(language, SYSTEM_INTERCOM)

    override fun getLearnMore(language: String, system : String): Observable<UserDoc> =
            getApi().getLearnMore(language, system)

    companion object {
        const val SYSTEM_INTERCOM = "intercom"
        fun create(builder: Retrofit.Builder, baseUrl: String): RaApi {
            return RaApi(builder, baseUrl)
        }
    }
}
