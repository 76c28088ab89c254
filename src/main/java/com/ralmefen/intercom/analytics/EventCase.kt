/*
 * Contract for a case that exposes a subject of analytic events.
 */
package com.ralmefen.intercom.analytics

import io.reactivex.subjects.Subject

interface EventCase<T : AnalyticData> {
	val subject: Subject<T>
}
