/*
 * Retrofit declaration of the remote log service's two calls.
 */
package com.ralmefen.timber.internal.cloud

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface Api {

    /**
     * The body must be newline-delimited JSON, as Bulk builds it.
     */
    @Headers(value = ["Content-Type: application/x-ndjson"])
    @POST("_bulk")
    fun log(@Body bulk: String): Observable<LogResponse>

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped.
     */
    @GET("/")
    fun status(): Observable<StatusResponse>
}
