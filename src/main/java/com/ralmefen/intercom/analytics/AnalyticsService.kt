/*
 * Contract for services that record one type of analytic event.
 */
package com.ralmefen.intercom.analytics

import io.reactivex.Observable

interface AnalyticsService<T : AnalyticData> {
	fun logEvent(event: T)

	/**
	 * On subscription, runs logEvent, then emits the event and completes; a thrown Exception
	 * becomes onError instead.
	 */
	fun rxLogEvent(event: T): Observable<T> = Observable.just(event).flatMap { data ->
		Observable.create<T> {
			try {
				logEvent(data)
				it.onNext(data)
				it.onComplete()
			} catch (e: Exception) {
				it.onError(e)
			}
		}
	}
}
