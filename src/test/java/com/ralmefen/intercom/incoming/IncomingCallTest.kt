package com.ralmefen.intercom.incoming

import android.app.NotificationManager
import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.iid.FirebaseInstanceId
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.standin.cloud.CloudStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Incoming calls from the intercom, over SIP or by push, and the push token. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IncomingCallTest {

    private fun notifications(host: Host) =
            shadowOf(host.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                    .filter { it.channelId != LinphoneService.CHANNEL_ID }

    /** The intercom's bell: its SIP call reaches the app once the app's SIP account is registered. */
    private fun ring(host: Host) {
        for (i in 0 until 30) if (host.command("ring").startsWith("the intercom could not ring")) host.command("wait 1") else return
    }

    @Test
    fun ringOverSipShowsNotificationAndPreviewWhereTheCallIsRejected() {
        val host = Host()
        host.signedInWithHome()
        // The user leaves the app (Home): the activity pauses, SIP stays on in the background.
        val main = host.activity!!
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        ring(host)
        for (i in 0 until 10) if (notifications(host).isEmpty()) host.command("wait 1")
        val tap = shadowOf(notifications(host).single().contentIntent).savedIntent
        assertEquals(CallPreviewActivity::class.java.name, tap.component?.className)

        // Back in the app, the resumed activity opens the preview of the active call.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        var screen = host.waitFor("accept AppCompatButton")
        assertTrue(screen, screen.startsWith("activity: CallPreviewActivity"))
        host.command("tap cancel")
        screen = host.waitFor("call AppCompatButton")
        assertFalse(screen, screen.contains("accept AppCompatButton"))
    }

    @Test
    fun pushPassingTheChecksShowsNotificationWhoseTapOpensPreviewAndNewTokenIsRegistered() {
        val host = Host()
        val group = host.signedInWithHome()
        val now = System.currentTimeMillis()
        fun push(device: String, group: String, time: Long) =
                host.command("push srcUser=$device group=$group fromFriendlyName=Door timestamp=$time notificationType=CALL")
        // Each failing one of MessagingService's checks: the device, the current group, an active call.
        for (screen in listOf(push("DOOR-1", group, now), push("FGIC-1", "another-group", now), push("FGIC-1", group, now - 60_000))) {
            assertTrue(screen, screen.startsWith("activity: MainActivity\nfragment: DashboardFragment"))
        }
        host.command("wait 2")
        assertEquals(0, notifications(host).size)

        // Away from the app, a good push shows the call's notification and starts SIP if it is off;
        // the device's call then arrives over SIP: still one notification.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.activity!!)
        push("FGIC-1", group, now)
        for (i in 0 until 10) if (notifications(host).isEmpty()) host.command("wait 1")
        assertEquals(1, notifications(host).size)
        ring(host)
        notifications(host).single()
        // A second device's call: each notification opens the preview of its own device's call.
        push("FGIC-2", group, now)
        for (i in 0 until 10) if (notifications(host).size < 2) host.command("wait 1")
        val byDevice = notifications(host).associateBy {
            (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("extra_incoming_call_messaging_data") as IncomingCall).deviceId
        }
        assertEquals(setOf("FGIC-1", "FGIC-2"), byDevice.keys)
        val notification = byDevice.getValue("FGIC-1")
        // Its tap opens the preview; unanswered, the call is rejected by itself after 40 s, on a
        // computation clock that the test drives.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            notification.contentIntent.send()
            val screen = host.waitFor("accept AppCompatButton")
            assertTrue(screen, screen.startsWith("activity: CallPreviewActivity"))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        clock.advanceTimeBy(40, TimeUnit.SECONDS)
        val screen = host.waitFor("call AppCompatButton")
        assertFalse(screen, screen.contains("accept AppCompatButton"))

        host.command("token")
        val token = FirebaseInstanceId.getInstance().token
        for (i in 0 until 10) if (!CloudStandIn.state.pushTokens().contains(token)) host.command("wait 1")
        assertTrue(CloudStandIn.state.pushTokens().toString(), CloudStandIn.state.pushTokens().contains(token))
    }
}
