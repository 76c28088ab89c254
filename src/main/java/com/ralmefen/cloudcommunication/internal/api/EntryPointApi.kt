/*
 * Exposes IEntryPointApi through BaseApi, so each getEntryPoint call goes to the cached Retrofit
 * service for the current base URL. Instances come only from create, because the constructor is
 * private.
 */
package com.ralmefen.cloudcommunication.internal.api

import io.reactivex.Observable
import retrofit2.Retrofit

class EntryPointApi private constructor(builder: Retrofit.Builder, baseUrl: String) : BaseApi<IEntryPointApi>(builder, baseUrl, IEntryPointApi::class.java), IEntryPointApi {

    override fun getEntryPoint(environment: Environment): Observable<EntryPoint> {
        return getApi().getEntryPoint(environment)
    }

    companion object {

        fun create(builder: Retrofit.Builder, baseUrl: String): EntryPointApi {
            return EntryPointApi(builder, baseUrl)
        }
    }
}
