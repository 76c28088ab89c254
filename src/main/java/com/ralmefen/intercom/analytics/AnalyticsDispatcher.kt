package com.ralmefen.intercom.analytics

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Lookup uses the exact runtime class, so a subclass of a mapped event needs its own mapping
 * entry.
 */
@Singleton
class AnalyticsDispatcher @Inject constructor(@Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>,
                                              @Named("analyticsMapper") private val mapping: Map<KClass<out AnalyticData>, AnalyticsService<out AnalyticData>>) {

	/**
	 * Subscribed once for the dispatcher's lifetime; a failed service call is logged and skipped, so
	 * later events are still forwarded.
	 */
	init {
		// Forwards each event to the service mapped to its class; unmapped events are dropped
		@Suppress("UNCHECKED_CAST")
		analyticSubject.map { mapping.containsKey(it::class) to it }
				.switchMap { if (it.first) Observable.just(it.second to mapping[it.second::class]) else Observable.empty() }
				.flatMap {
					(it.second as AnalyticsService<AnalyticData>).rxLogEvent(it.first)
							.doOnError { e -> Timber.e(e, "Event log error") }
							.onErrorResumeNext(Observable.empty())
				}
				.subscribeBy(onError = { Timber.e(it, "Event log error") }, onNext = { Timber.d("Event log: $it") })
	}
}
