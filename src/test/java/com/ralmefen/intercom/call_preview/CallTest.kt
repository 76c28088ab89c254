package com.ralmefen.intercom.call_preview

import android.view.TextureView
import android.widget.ImageView
import com.google.gson.JsonParser
import com.ralmefen.intercom.R
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.sip.LinphoneManager
import com.ralmefen.standin.device.DeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.LinphoneCoreFactory
import org.linphone.core.Reason
import org.linphone.core.RemoteParty
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Timer
import kotlin.concurrent.schedule

/** The call preview: a call to the device, muted, its gates opened and hung up, and a call that the device refuses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallTest {

    @Test
    fun callMuteAndHangUp() {
        val host = preview()
        val activity = host.activity!!
        host.command("tap call")
        var screen = host.waitFor("cancel AppCompatButton \"Hang up\"")
        assertTrue(screen, screen.contains("cancel AppCompatButton \"Hang up\"") && !screen.contains("Connection error"))
        assertTrue(LinphoneManager.getLc().isMicMuted)
        host.command("tap mute")
        assertEquals(R.drawable.call_icon_mic, shadowOf(activity.findViewById<ImageView>(R.id.mute).drawable).createdFromResId)
        assertTrue(!LinphoneManager.getLc().isMicMuted)
        // gate one opens the device's relay 1: the preview shows it open (disabled) until the device closes it
        screen = host.command("tap open_gate_one")
        assertTrue(screen, screen.contains("open_gate_one AppCompatImageView (disabled)") && DeviceStandIn.device.relays[1])
        assertEquals(R.drawable.call_icon_active_opengate, shadowOf(activity.findViewById<ImageView>(R.id.open_gate_one).drawable).createdFromResId)
        // relay 0 opened by another user of the device: the device's signal shows gate two open
        val login = DeviceStandIn.device.handle(JsonParser().parse("""{"id":1,"method":"com.ralmefen.intercom.account.login","params":{"user":"admin","pass":"admin"}}""").asJsonObject)!!
        DeviceStandIn.rpc(DeviceStandIn.NAME, """{"id":2,"method":"com.ralmefen.intercom.relay.open","params":{"relay":0,"token":${login["result"].asJsonObject["token"]}}}""")
        host.waitFor("open_gate_two AppCompatImageView (disabled)", 3)
        host.command("tap cancel")
        screen = host.waitFor("call AppCompatButton \"Call\"\n")
        assertTrue(screen, !screen.contains("Hang up") && LinphoneManager.getLc().callsNb == 0)
    }

    @Test
    fun aRefusedCallShowsTheErrorAndTheCallButtonAgain() {
        val host = preview()
        // the device is busy: its answer, a decline, comes a second later over the network
        LinphoneCoreFactory.instance().setRemoteParty { _, farEnd: RemoteParty.FarEnd -> Timer().schedule(1000) { farEnd.decline(Reason.Busy) } }
        host.command("tap call")
        val screen = host.waitFor("error AppCompatTextView \"Connection error\"")
        assertTrue(screen, screen.contains("error AppCompatTextView \"Connection error\""))
        assertTrue(screen, screen.contains("call AppCompatButton \"Call\"\n") && !screen.contains("Hang up"))
    }

    private fun preview(): Host {
        val host = Host()
        host.signedInWithHome()
        host.waitFor("image AppCompatImageView\n              name AppCompatTextView \"FGIC-1\"")
        host.command("tap FGIC-1")
        host.waitFor("activity: CallPreviewActivity")
        // a frame of the device: the local MJPEG stream drawn (and fitted) on the texture, or a screenshot in the image
        val local = host.activity!!.findViewById<TextureView>(R.id.previewLocal)
        val remote = host.activity!!.findViewById<ImageView>(R.id.previewRemote)
        val framed = { local.isShown && !local.getTransform(null).isIdentity || remote.isShown && remote.drawable != null }
        for (i in 0 until 30) if (!framed()) host.command("wait 1")
        assertTrue("a frame of the device", framed())
        return host
    }
}
