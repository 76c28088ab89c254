/*
 * Implements LogApi over Retrofit. It builds the Api from the configured endpoint on first use,
 * turns each batch of logs into one bulk request body through Bulk, and passes status requests
 * straight through.
 */
package com.ralmefen.timber.internal.cloud

import com.ralmefen.timber.CloudApiConfiguration
import com.ralmefen.timber.Log
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Named
import retrofit2.Retrofit

internal class CloudLogApi(
        private val configuration: CloudApiConfiguration,
        @Named("cloudLoggerRetrofitBuilder") private val builder: Retrofit.Builder,
        @Named("cloudLoggerGson") private val gson: Gson
) : LogApi {

    /**
     * Created on the first call to log or status, not at construction.
     */
    private val api: Api by lazy { provideApi() }

    /**
     * Builds retrofit api.
     */
    private fun provideApi(): Api = builder.baseUrl(configuration.endpoint)
        .build()
        .create(Api::class.java)

    /**
     * Returns status of the logging service.
     */
    override fun status(): Observable<StatusResponse> = api.status()

    /**
     * Posts logs as a single bulk request.
     */
    override fun log(logs: List<Log>): Observable<LogResponse> = api.log(Bulk.build(logs, gson))
}
