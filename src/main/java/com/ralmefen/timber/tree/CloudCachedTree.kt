/*
 * Buffers filtered logs in a local repository and uploads them in batches on a timer. Logs
 * arriving on the base subject are filtered by priority and tag, then written to the repository.
 * Every sendInterval seconds, up to packageSize cached entries are read, merged with dynamic
 * extras, posted to the API and deleted once the post emits. A boolean subject switches forwarding
 * of log calls on or off, starting off. All three subscriptions start in init on the injected
 * scheduler.
 */
package com.ralmefen.timber.tree

import com.ralmefen.timber.CloudCachedTreeConfiguration
import com.ralmefen.timber.CloudTreeConfiguration
import com.ralmefen.timber.ExtraType
import com.ralmefen.timber.internal.cache.ILogRepository
import com.ralmefen.timber.internal.cache.LogCache
import com.ralmefen.timber.internal.cloud.LogApi
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CloudCachedTree @Inject constructor(
    private val api: LogApi,
    private val configuration: CloudCachedTreeConfiguration,
    private val repository: ILogRepository,
    @Named("cloudCachedTreeTurnOnOffSubject")
    private val turnOnOffSubject: Subject<Boolean>,
    @Named("cachedScheduler")
    private val scheduler: Scheduler
) : CloudBaseTree() {

    /**
     * Starts false, so every log call is dropped until the toggle subject emits true.
     */
    private var canLog: Boolean = false

    init {
        turnOnOffSubject
            .subscribeOn(scheduler)
            .subscribe { canLog = it }

        // The first batch is attempted one interval after construction, not at once.
        Observable.interval(
            configuration.sendInterval.toLong(),
            TimeUnit.SECONDS
        ).flatMap {
            // Example: with packageSize 50 and 120 cached entries, each tick reads a list of 50.
            repository.read()
                .take(configuration.packageSize.toLong())
                .toList()
                .toObservable()
        }
            .doOnNext { Timber.d("Logs items to send count: " + it.size) }
            .flatMap { b ->
                return@flatMap if (b.isNotEmpty()) {
                    // Dynamic extras are added over each log's stored extras, so a shared key
                    // takes the dynamic value. Entries are deleted only after the API emits. An
                    // upload or delete error becomes false, so the timer keeps running and the
                    // entries remain cached for a later tick.
                    configuration.dynamicExtras().flatMap { extras ->
                        api.log(b.map { it.log.copy(extras = it.log.extras + extras) })
                            .flatMap { repository.delete(b.map(LogCache::key)) }
                            .onErrorReturnItem(false)
                    }
                } else {
                    // An empty batch emits false without calling the API.
                    Observable.just(false)
                }
            }
            .subscribeOn(scheduler)
            .subscribeBy(
                onError = { Timber.e(it, "Logs send error") },
                onNext = { Timber.d("Logs sent: $it") }
            )

        // A log rejected by the filter emits nothing, so it is neither cached nor reported. A
        // failed write becomes false, which keeps this subscription alive.
        subject.flatMap { log ->
            Util.filterByPriorityAndTag(log, configuration)
                .flatMap {
                    repository.create(
                        LogCache(
                            log = log
                        )
                    )
                }
                .onErrorReturnItem(false)
                .map {
                    // Pairs the write result with the tag and message for the debug line below.
                    Triple(it, log.extraValue<String>(ExtraType.TAG), log.message)
                }
        }.subscribeOn(scheduler)
            .subscribeBy(
                onError = { Timber.e(it, "New log add to cache error") },
                onNext = { Timber.d("New log added to cache: ${it.first}, log: [${it.second}]: ${it.third}") }
            )
    }

    override fun provideCloudTreeConfiguration(): CloudTreeConfiguration = configuration

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // When switched off, the log is discarded rather than queued.
        if (canLog) {
            super.log(priority, tag, message, t)
        }
    }
}
