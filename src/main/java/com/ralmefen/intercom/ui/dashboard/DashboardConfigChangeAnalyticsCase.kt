/*
 * Turns orientation values pushed by a screen into Firebase orientation events labelled DASHBOARD
 * and forwards them to the shared analytic subject after a five-second quiet period.
 */
package com.ralmefen.intercom.ui.dashboard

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
class DashboardConfigChangeAnalyticsCase @Inject constructor(@Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>) :
        ConfigurationChangeEventCase<FirebaseAnalyticData> {
    override val label = "DASHBOARD"
    override val subject: Subject<FirebaseAnalyticData> = PublishSubject.create()
    /**
     * The chain is built once, at construction. throttleWithTimeout emits only the last value
     * after 5 s with no new ones, so three rotations within 2 s send one event, delivered on
     * RxJava's computation scheduler.
     */
    override val configurationSubject: Subject<Int> = PublishSubject.create<Int>().apply {
        this.throttleWithTimeout(5, TimeUnit.SECONDS)
                .map {
                    createEvent(it)
                }
                .subscribe(analyticSubject)
    }

    override fun createEvent(labelValue: Int): FirebaseAnalyticData {
        return ORIENTATION.copy(label = label, labelValue = getOrientationName(labelValue))
    }
}
