package com.ralmefen.intercom.background

import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.standin.cloud.CloudStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The background: permissions, the long-running connections, boot and the cloud log (issue 15). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundTest {

    @Test
    fun deniedPermissionOpensDialogWhoseOkClosesTheApp() {
        StandIns.start()
        val host = Host()
        var screen = host.launch()
        assertTrue(screen, screen.contains("permission request: RECORD_AUDIO, READ_PHONE_STATE, ACCESS_COARSE_LOCATION"))
        screen = host.command("deny")
        assertTrue(screen, screen.contains("title AppCompatTextView \"Permissions required\"") && screen.contains("settings AppCompatTextView"))
        screen = host.command("tap ok")
        assertTrue(screen, host.activity == null || host.activity!!.isFinishing)
    }

    @Test
    fun cloudLogSendsLinesToTheSinkAndShowsInToolbar() {
        val host = Host()
        host.signedInWithHome()
        host.command("tap supportLogSettings")
        val screen = host.command("tap logsStatus")
        assertTrue(screen, screen.contains("textStatus AppCompatTextView \"On\"") && screen.contains("cloudLogStatus MenuItem"))
        for (i in 0 until 90) if (CloudStandIn.state.logLines().isEmpty()) host.command("wait 1")
        assertTrue(CloudStandIn.state.logLines().isNotEmpty())
    }
}
