/*
 * Sends logs to a remote API in batches. Each log pushed into the inherited subject is filtered by
 * priority and tag, then gets dynamic extras added. It is then grouped into packages of
 * configuration.packageSize and posted on the named cached scheduler. The whole pipeline is built
 * once, in init.
 */
package com.ralmefen.timber.tree

import com.ralmefen.timber.CloudRealTimeTreeConfiguration
import com.ralmefen.timber.CloudTreeConfiguration
import com.ralmefen.timber.Log
import com.ralmefen.timber.internal.cloud.LogApi
import com.ralmefen.timber.internal.cloud.LogResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class CloudRealTimeTree @Inject constructor(
    private val api: LogApi,
    private val configuration: CloudRealTimeTreeConfiguration,
    @Named("cachedScheduler") private val scheduler: Scheduler
) : CloudBaseTree() {
    override fun provideCloudTreeConfiguration(): CloudTreeConfiguration = configuration

    init {
        subject
            .flatMap { log: Log ->
                Util.filterByPriorityAndTag(log, configuration).map { log }
            }
            .buffer(configuration.packageSize)
            .flatMap { logs ->
                configuration.dynamicExtras()
                    .flatMap { dynamicExtras ->
                        Observable.fromIterable(logs)
                            .map { log -> log.copy(extras = log.extras + dynamicExtras)}
                    }
            }
            .buffer(configuration.packageSize)
            .flatMap { listOfLogs ->
                api.log(logs = listOfLogs)
                    .onErrorReturnItem(LogResponse(0, true, emptyList()))
                    .subscribeOn(scheduler)
            }
            .subscribeOn(scheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it, "Logs send error")
                },
                onNext = {
                    Timber.d("Logs sent: $it")
                }
            )
    }
}
