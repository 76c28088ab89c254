/*
 * Declares the GET that returns an environment's entry points, with the environment filled into
 * the path.
 */
package com.ralmefen.cloudcommunication.internal.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface IEntryPointApi {

    @GET("/{environment}/app")
    fun getEntryPoint(@Path("environment") environment: Environment): Observable<EntryPoint>

}
