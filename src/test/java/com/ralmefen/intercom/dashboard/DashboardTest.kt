package com.ralmefen.intercom.dashboard

import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.host.EMAIL
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.signInAnew
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.intercom.ui.dashboard.DashboardFragment
import com.ralmefen.standin.device.DeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The dashboard: a tile per device of the group, the layout choice, and a tile opening the call preview, or asking to wait for SIP. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DashboardTest {

    @Test
    fun tilesOfTheGroupTheLayoutChoiceAndATileOpensThePreview() {
        val host = Host()
        host.signedInWithHome()
        // the device's latest screenshot replaces its tile's progress
        var screen = host.waitFor("image AppCompatImageView\n              name AppCompatTextView \"FGIC-1\"")
        assertTrue(screen, screen.contains("image AppCompatImageView\n              name AppCompatTextView \"FGIC-1\""))

        val recycler = host.activity!!.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)
        // The lifecycle that the dashboard's rx bindings follow is the fragment's own.
        val navigation = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
        val dashboard = navigation.childFragmentManager.fragments.single { it is DashboardFragment }
        assertEquals(Lifecycle.State.RESUMED, dashboard.lifecycle.currentState)
        host.command("tap spanCount")
        host.command("tap grid2x2")
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)

        host.command("tap FGIC-1")
        screen = host.waitFor("activity: CallPreviewActivity")
        assertTrue(screen, screen.contains("call AppCompatButton \"Call\""))
    }

    @Test
    fun aTileTappedBeforeSipIsUpAsksToWait() {
        val host = Host()
        // the permissions not yet allowed: the app has not started SIP, nor logged in to the device
        host.signInAnew(EMAIL, "Home" to listOf(DeviceStandIn.NAME))
        host.command("tap Home")
        host.waitFor("name AppCompatTextView \"FGIC-1\"")
        val screen = host.command("tap FGIC-1")
        assertTrue(screen, screen.startsWith("activity: MainActivity") && screen.contains("Connecting to the call service, please wait."))
    }
}
