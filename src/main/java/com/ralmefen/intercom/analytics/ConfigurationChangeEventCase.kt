/*
 * Event-case contract for configuration changes, adding an integer subject, a label and a factory
 * that builds an event from an integer.
 */
package com.ralmefen.intercom.analytics

import android.content.res.Configuration
import com.ralmefen.cloudcommunication.internal.empty
import io.reactivex.subjects.Subject

interface ConfigurationChangeEventCase<T : AnalyticData> : EventCase<T> {
	val configurationSubject: Subject<Int>

	val label: String

	fun createEvent(labelValue: Int): T

	/**
	 * Any value other than landscape or portrait yields String.empty().
	 */
	fun getOrientationName(orientation: Int): String = when (orientation) {
		Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
		Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
		else -> String.empty()
	}

	companion object Util {
		const val ORIENTATION_EVENT_DELAY = 5L
	}
}
