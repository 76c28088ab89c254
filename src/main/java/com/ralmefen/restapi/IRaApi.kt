/*
 * Declares Retrofit GET calls under /api/1.0/user. Three fetch a per-language document as a
 * UserDoc, with the language as a path segment. One looks up an account by an email query
 * parameter and emits an untyped result. Each method adds a fixed Content-Type: application/json
 * header.
 */
package com.ralmefen.restapi

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface IRaApi {

    @Headers("Content-Type: application/json")
    @GET("/api/1.0/user/doc/termsOfService/{language}")
    fun getTerms(@Path("language") language: String): Observable<UserDoc>

    @Headers("Content-Type: application/json")
    @GET("/api/1.0/user/doc/privacyPolicy/{language}")
    fun getPrivacyPolicy(@Path("language") language: String): Observable<UserDoc>

    /**
     * A Kotlin caller that omits system gets the default through the compiled default-argument
     * helper, so Retrofit still appends it as the system query parameter. Java callers must pass
     * it.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/1.0/user/doc/dataProcessing/{language}")
    fun getLearnMore(@Path("language") language: String, @Query("system") system: String = "intercom"): Observable<UserDoc>

    /**
     * Retrofit URL-encodes the email as a query value. Declared as Any, so callers receive
     * whatever object the configured converter builds.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/1.0/user/findRAAccountByEmail")
    fun findEmail(@Query("email") email: String): Observable<Any>


}
