/*
 * Exposes the state endpoint by delegating to the proxy that BaseApi returns from getApi(). The
 * create factory just calls the constructor with the same builder and base URL.
 */
package com.ralmefen.restapi

import com.ralmefen.cloudcommunication.internal.api.BaseApi
import io.reactivex.Observable
import retrofit2.Retrofit

class MsStateApi(builder: Retrofit.Builder, baseUrl: String) :
        BaseApi<IMsStateApi>(builder, baseUrl, IMsStateApi::class.java),
        IMsStateApi {

    override fun getMsState(): Observable<MsState> = getApi().getMsState()

    companion object {
        fun create(builder: Retrofit.Builder, baseUrl: String) = MsStateApi(builder, baseUrl)
    }
}
