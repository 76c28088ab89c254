/*
 * Declares a single Retrofit GET of /msstate that emits an MsState.
 */
package com.ralmefen.restapi

import io.reactivex.Observable
import retrofit2.http.GET

interface IMsStateApi {

    @GET("/msstate")
    fun getMsState(): Observable<MsState>


}
