/*
 * Singleton analytics case that turns orientation values pushed into configurationSubject into
 * orientation events labelled CALL_PREVIEW. The init block debounces that stream, builds an event
 * from each surviving value, and forwards it to the shared analytic subject injected by name.
 */
package com.ralmefen.intercom.ui.call_preview

import android.annotation.SuppressLint
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.ConfigurationChangeEventCase
import com.ralmefen.intercom.analytics.FirebaseAnalyticData
import com.ralmefen.intercom.analytics.firebase.ORIENTATION
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@SuppressLint("CheckResult")
class CallPreviewConfigChangeAnalyticsCase @Inject constructor(
        @Named("analyticSubject")
        private val analyticSubject: Subject<AnalyticData>
) : ConfigurationChangeEventCase<FirebaseAnalyticData> {

    override val label = "CALL_PREVIEW"

    override val subject: Subject<FirebaseAnalyticData> = PublishSubject.create()

    override val configurationSubject: Subject<Int> = PublishSubject.create()

    /**
     * Notify about current orientation only if not changed in 5 seconds
     */
    init {
       // throttleWithTimeout lets a value through only after 5 seconds pass with no newer value.
       // For example, values arriving at 0s and 2s produce one event, carrying the 2s value, at
       // 7s. The returned subscription is not kept.
       configurationSubject.throttleWithTimeout(5, TimeUnit.SECONDS)
               .map(this::createEvent)
               .subscribe(analyticSubject)
    }

    override fun createEvent(labelValue: Int): FirebaseAnalyticData {
        // Copies the ORIENTATION template and replaces its label and its labelValue, which is the
        // orientation name derived from the raw value.
        return ORIENTATION.copy(label = label, labelValue = getOrientationName(labelValue))
    }

}
