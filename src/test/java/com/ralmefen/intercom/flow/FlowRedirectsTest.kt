package com.ralmefen.intercom.flow

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.intercom.host.startInstallation
import com.ralmefen.standin.cloud.CloudStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The redirects that ApplicationFlowActivity joins: to new terms from the dashboard, and back to Bluetooth during an installation. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FlowRedirectsTest {

    @Test
    fun newTermsOnTheDashboardAreAskedForThenAccepted() {
        val host = Host()
        host.signedInWithHome()
        host.waitFor("fragment: DashboardFragment")
        CloudStandIn.state.termsVersion = "v2"
        // the app's next call to the cloud (its SIP user data, GET /user) is refused: 401 tos_not_accepted
        val screen = host.waitFor("fragment: RalmefenIdAgreementFragment")
        assertTrue(screen, screen.contains("The terms of service have changed."))
        host.command("tap accept")
        host.command("tap continueId")
        host.waitFor("fragment: DashboardFragment")
        // the cloud has the new terms accepted: it answers the app again
        assertTrue((host.application as MainApplication).gwApi.get().getGroups().blockingFirst().isNotEmpty())
    }

    @Test
    fun bluetoothOffDuringTheInstallationGoesBackToItsScreen() {
        val host = Host()
        assertTrue(host.startInstallation().contains("fragment: GroupNameFragment"))
        host.command("bluetooth off")
        host.waitFor("fragment: BluetoothFragment", 10)
    }
}
