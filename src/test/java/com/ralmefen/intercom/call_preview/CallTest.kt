package com.ralmefen.intercom.call_preview

import com.ralmefen.intercom.dashboard.signedInWithHome
import com.ralmefen.intercom.dashboard.waitFor
import com.ralmefen.intercom.host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.LinphoneCoreFactory
import org.linphone.core.Reason
import org.linphone.core.RemoteParty
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The call preview: a call that the device refuses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallTest {

    @Test
    fun aRefusedCallShowsTheErrorAndTheCallButtonAgain() {
        val host = preview()
        LinphoneCoreFactory.instance().setRemoteParty { _, farEnd: RemoteParty.FarEnd -> farEnd.decline(Reason.Busy) }
        host.command("tap call")
        val screen = host.waitFor("error AppCompatTextView \"Connection error\"")
        assertTrue(screen, screen.contains("error AppCompatTextView \"Connection error\""))
        assertTrue(screen, screen.contains("call AppCompatButton \"Call\"\n") && !screen.contains("Hang up"))
    }

    private fun preview(): Host {
        val host = signedInWithHome()
        host.waitFor("image AppCompatImageView\n              name AppCompatTextView \"FGIC-1\"")
        host.command("tap FGIC-1")
        host.waitFor("activity: CallPreviewActivity")
        return host
    }
}
