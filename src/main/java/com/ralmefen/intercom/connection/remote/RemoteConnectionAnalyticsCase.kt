/*
 * Forwards this connection's analytic events to the app-wide analytic subject, but only while the
 * device has network. The forwarding is wired once, when the singleton is created.
 */
package com.ralmefen.intercom.connection.remote

import android.content.Context

import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.EventCase
import com.ralmefen.intercom.analytics.FirebaseAnalyticData
import com.ralmefen.intercom.util.Network

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class RemoteConnectionAnalyticsCase @Inject constructor(private val context: Context,
                                                        @Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>) : EventCase<FirebaseAnalyticData> {

    override val subject: Subject<FirebaseAnalyticData> = PublishSubject.create()

    init {
        // Network state is checked for each event as it is emitted, so an event sent while offline
        // is dropped, not delayed.
        subject.filter { Network.Util.isNetworkConnected(context) }
            .subscribe(analyticSubject)
    }
}
