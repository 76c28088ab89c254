package com.ralmefen.intercom.ui.fti

import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.startInstallation
import com.ralmefen.standin.device.DeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The first-time installation, from the group list's "add" to the dashboard of the new group. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstallationTest {

    @Test
    fun installsTheIntercomOverWiFiAndOpensItsGroup() {
        val host = Host()
        assertTrue(host.startInstallation().contains("next AppCompatButton \"Next\" (disabled)"))
        host.command("type groupName Home"); host.command("tap next")
        host.waitFor("\"FGIC-1\"")
        host.command("tap FGIC-1")
        host.waitFor("wifiContainer")
        host.command("tap wifiContainer")
        host.waitFor("\"Office\"")
        // Home here is the Wi-Fi network picked from the list, its password typed; the group has
        // the same name.
        host.command("tap Home"); host.command("type password home-secret"); host.command("tap next")
        host.command("type userName Ann"); host.command("tap next")
        host.command("type pin1 1"); host.command("type pin2 2")
        // With three of the four PIN digits typed, Next stays disabled.
        assertTrue(host.command("type pin3 3").contains("next AppCompatButton \"Next\" (disabled)"))
        host.command("type pin4 4"); host.command("tap next")
        host.command("type password Gate-Pass-42"); host.command("type confirmedPassword Gate-Pass-42")
        assertTrue(host.command("tap next").contains("pin AppCompatTextView \"1234\""))
        // a value is changed on its own screen; the later ones stay
        host.command("tap pinContainer"); host.command("type pin4 9"); host.command("tap next")
        // Another Next reaches the summary, where the PIN shows the changed digit, 1234 becoming
        // 1239, and the network is still the Wi-Fi chosen earlier.
        val summary = host.command("tap next")
        assertTrue(summary, summary.contains("pin AppCompatTextView \"1239\"") && summary.contains("network AppCompatTextView \"Wi-Fi: Home\""))

        host.command("tap finish")
        val progress = StringBuilder()
        // The builder handed to waitFor is then checked for a percent sign followed by a quote, as
        // a shown progress value would have.
        val dashboard = host.waitFor("DashboardFragment", 90, progress)
        assertTrue(progress.toString(), progress.contains("%\""))
        assertTrue(dashboard, dashboard.contains("name AppCompatTextView \"FGIC-1\""))
        val device = DeviceStandIn.device
        assertEquals(false, device.installationMode)
        assertEquals("Home", device.group()?.second)
        assertTrue(device.onLan() && device.users.any { it.pin == "1239" } && device.addresses.any { it.userName == "Ann" })
    }
}
