/*
 * Sends analytics events to Firebase. The public logEvent unpacks a FirebaseAnalyticData into its
 * event name, label and label value, and passes them to the private overload. That overload logs
 * the event and sends it with a Bundle holding at most one string parameter. The Firebase instance
 * is fetched and collection is enabled in init, so the instance is set before any logEvent call.
 */
package com.ralmefen.intercom.analytics.firebase

import android.content.Context
import android.os.Bundle

import com.ralmefen.intercom.analytics.AnalyticsService
import com.ralmefen.intercom.analytics.FirebaseAnalyticData
import com.ralmefen.intercom.util.BuildConfigUtil
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FirebaseAnalyticsService @Inject constructor(context: Context) : AnalyticsService<FirebaseAnalyticData> {

    lateinit var analytics: FirebaseAnalytics

    init {
        setupAnalytics(context)
    }

    private fun setupAnalytics(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun logEvent(event: FirebaseAnalyticData) {
        logEvent(event.event, event.label, event.labelValue)
    }

    private fun logEvent(event: String, label: String, labelValue: String?) {
        if (!BuildConfigUtil.isDebug()) {
            return
        }

        Timber.d("New event data: event=$event, label=$label, labelValue=$labelValue")

        val params = Bundle()
        // With a blank label the event is sent with an empty Bundle. Otherwise the label becomes
        // the parameter key, and labelValue may be null.
        if (label.isNotBlank()) {
            params.putString(label, labelValue)
        }
        analytics.logEvent(event, params)
    }
}
