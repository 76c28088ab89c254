package com.ralmefen.intercom.incoming

import android.app.NotificationManager
import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.iid.FirebaseInstanceId
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.standin.cloud.CloudStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Incoming calls from the intercom, over SIP or by push, and the push token (issue 14). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IncomingCallTest {

    private fun notifications(host: Host) =
            shadowOf(host.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                    .filter { it.channelId != LinphoneService.CHANNEL_ID }

    @Test
    fun ringOverSipShowsNotificationAndPreviewWhereTheCallIsRejected() {
        val host = Host()
        host.signedInWithHome()
        // The user leaves the app (Home): the activity pauses, SIP stays on in the background.
        val main = host.activity!!
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        var screen = host.command("ring")
        for (i in 0 until 30) if (screen.startsWith("the intercom could not ring")) { host.command("wait 1"); screen = host.command("ring") }
        for (i in 0 until 10) if (notifications(host).isEmpty()) host.command("wait 1")
        val tap = shadowOf(notifications(host).single().contentIntent).savedIntent
        assertEquals(CallPreviewActivity::class.java.name, tap.component?.className)

        // Back in the app, the resumed activity opens the preview of the active call.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        screen = host.waitFor("accept AppCompatButton")
        assertTrue(screen, screen.startsWith("activity: CallPreviewActivity"))
        host.command("tap cancel")
        screen = host.waitFor("call AppCompatButton")
        assertFalse(screen, screen.contains("accept AppCompatButton"))
    }

    @Test
    fun pushPassingTheChecksOpensPreviewAndNewTokenIsRegistered() {
        val host = Host()
        val group = host.signedInWithHome()
        // The call preview needs the SIP engine, which the background starts once permissions are granted.
        for (i in 0 until 30) if (!LinphoneService.isReady()) host.command("wait 1")
        val now = System.currentTimeMillis()
        fun push(device: String, group: String, time: Long) =
                host.command("push srcUser=$device group=$group fromFriendlyName=Door timestamp=$time notificationType=CALL")
        // Each failing one of MessagingService's checks: the device, the current group, an active call.
        for (screen in listOf(push("DOOR-1", group, now), push("FGIC-1", "another-group", now), push("FGIC-1", group, now - 60_000))) {
            assertTrue(screen, screen.startsWith("activity: MainActivity\nfragment: DashboardFragment"))
        }
        host.command("wait 2")
        assertEquals(0, notifications(host).size)

        push("FGIC-1", group, now)
        val screen = host.waitFor("accept AppCompatButton")
        assertTrue(screen, screen.startsWith("activity: CallPreviewActivity"))

        host.command("token")
        val token = FirebaseInstanceId.getInstance().token
        for (i in 0 until 10) if (!CloudStandIn.state.pushTokens().contains(token)) host.command("wait 1")
        assertTrue(CloudStandIn.state.pushTokens().toString(), CloudStandIn.state.pushTokens().contains(token))
    }
}
