package com.ralmefen.intercom.host

import android.app.Application
import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.ralmefen.intercom.MainApplication
import com.ralmefen.standin.cloud.CloudStandIn
import com.ralmefen.sip.LinphoneManager
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.standin.device.DeviceStandIn
import org.robolectric.util.ReflectionHelpers

/**
 * The host's side of the stand-ins in stubs/: it starts them and passes on what comes from
 * outside the phone (a push message, a new push token, a call from the intercom).
 */
object StandIns {

    fun start() {
        CloudStandIn.start()
        DeviceStandIn.start()
    }

    private val apps = ArrayList<Application>()

    /** The apps of earlier tests in this JVM end as their processes would: their long-running connections and SIP stop. */
    fun endEarlierApps(current: Application) {
        val earlier = apps.toList()
        apps.clear()
        apps.add(current)
        // a watchdog that never ran has nothing to stop, and may say so
        earlier.forEach { app -> (app as MainApplication).longRunningWatchdogManager.watchdogs.forEach { runCatching(it::onPause) } }
    }

    /** The stand-ins as new, and no SIP left from an earlier app in this JVM: the app starts from nothing. */
    fun fresh() {
        start()
        CloudStandIn.reset()
        DeviceStandIn.device.factoryReset()
        LinphoneManager.destroy()
        ReflectionHelpers.setStaticField(LinphoneService::class.java, "instance", null)
    }

    fun push(context: Context, data: Map<String, String>) {
        FirebaseMessaging.getInstance().deliver(context, data["from"] ?: "push", data - "from")
    }

    fun newPushToken(context: Context) {
        FirebaseInstanceId.getInstance().renewToken(context)
    }

    fun ring(): Boolean = DeviceStandIn.ring()
}
