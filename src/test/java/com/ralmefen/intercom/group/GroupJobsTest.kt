/*
 * Runs the group jobs through Host's typed commands while changing the cloud's data in
 * CloudStandIn.state between steps. Each step waits until the expected text is on the screen. The
 * results are then read back from the app's own stores: the group DAO's current group, the OAuth
 * repository's token and the cloud's push tokens.
 */
package com.ralmefen.intercom.group

import android.view.View
import android.widget.TextView
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.R
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signInAnew
import com.ralmefen.pulltorefresh.PullToRefreshView
import com.ralmefen.standin.cloud.CloudStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The group jobs through the app: the group list, the drawer and its header, and log out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupJobsTest {

    /**
     * Lazy, so the Host, and with it the application, is built only when each test first uses it.
     */
    private val host by lazy { Host() }
    private val groupDao get() = MainApplication.provideGroupDao(host.application)

    @Test
    fun chooseAGroupFromTheList() {
        // A new sign-in without groups shows the empty item.
        var screen = host.signInAnew("cid@example.com")
        assertTrue(screen, screen.contains("title AppCompatTextView \"Nothing found\""))
        // The groups are added on the cloud after the list is shown, so they appear only after a
        // refresh.
        CloudStandIn.state.addGroup("cid@example.com", "Office", "FGIC-2")
        CloudStandIn.state.addGroup("cid@example.com", "Home", "FGIC-1")
        CloudStandIn.state.invite(CloudStandIn.state.addGroup("cid@example.com", "Garden", "FGIC-3"), "eve@example.com")
        CloudStandIn.state.invite(CloudStandIn.state.groupIds("cid@example.com").last(), "cid@example.com")
        // A pull, as the view's refresh handler reports it (the library's drag animation cannot run on a standing clock)
        host.activity!!.findViewById<PullToRefreshView>(R.id.pullToRefreshView).subject.onNext(Unit)
        // "Office" on the screen shows that the list has been loaded again.
        screen = host.waitFor("\"Office\"")
        assertFalse(screen, screen.contains("Nothing found"))

        screen = host.command("tap Home")
        screen = host.waitFor("DashboardFragment")
        assertTrue(screen, screen.contains("name AppCompatTextView \"FGIC-1\""))
        // Tapping a row makes that group the current one in the DAO.
        assertEquals("Home", groupDao.readCurrentGroup().blockingFirst().name)

        // "group" reopens the list from the dashboard so that another group can be chosen.
        host.command("tap group")
        host.waitFor("\"Office\"")
        host.command("tap Office")
        screen = host.waitFor("\"FGIC-2\"")
        assertTrue(screen, screen.contains("fragment: DashboardFragment"))
        assertEquals("Office", groupDao.readCurrentGroup().blockingFirst().name)

        host.command("tap group")
        host.waitFor("addNewGroup")
        // Adding a group starts the installation, which opens on the Bluetooth screen.
        host.command("tap addNewGroup")
        host.waitFor("fragment: BluetoothFragment")
    }

    @Test
    fun drawerShowsTheUserAndLogsOut() {
        host.signInAnew("dan@example.com", "Home" to listOf("FGIC-1"))
        host.command("tap Home")
        host.waitFor("DashboardFragment")
        // "home" is the toolbar's navigation button, which opens the drawer with its header.
        host.command("tap home")
        assertEquals("dan@example.com", host.activity!!.findViewById<View>(R.id.navigationHeaderFragment).findViewById<TextView>(R.id.name).text.toString())

        host.command("tap supportLogSettings")
        host.waitFor("fragment: SupportLogSettingsFragment")
        host.command("tap home")
        host.waitFor("fragment: DashboardFragment")

        // A push token is registered first, so that the test can show log out removing it.
        host.command("token")
        assertEquals(1, CloudStandIn.state.pushTokens().size)
        val screen = host.command("tap navigationLogout")
        assertTrue(screen, screen.contains("\"Do you want to log out?\""))
        host.command("tap yes")
        host.waitFor("fragment: RalmefenIdLoginFragment")
        assertEquals(listOf<String>(), CloudStandIn.state.pushTokens())
        assertFalse(groupDao.isCurrentGroupSelected().blockingFirst())
        // After log out, the stored access token reads back as empty.
        assertEquals("", MainApplication.provideOAuthRepository(host.application).readOrDefault().blockingFirst().provideOAuthAccessToken())
    }

    @Test
    fun loginErrorLogsOut() {
        host.signInAnew("fay@example.com", "Home" to listOf("FGIC-1"))
        host.command("tap Home")
        host.waitFor("DashboardFragment")
        // Once the tokens are revoked, the app's next cloud call fails and brings up the
        // session-ended message.
        CloudStandIn.state.revokeTokens("fay@example.com")
        host.waitFor("\"Your session has ended. Log out and log in again.\"")
        host.command("tap logout")
        host.waitFor("fragment: RalmefenIdLoginFragment")
        assertEquals("", MainApplication.provideOAuthRepository(host.application).readOrDefault().blockingFirst().provideOAuthAccessToken())
    }
}
