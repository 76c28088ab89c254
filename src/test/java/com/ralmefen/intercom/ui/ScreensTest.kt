/*
 * Launches the app once and walks a fixed list of screens in list order, each with the layouts it
 * must show and an action that opens it, so each opener acts on the state the earlier entries left
 * (one entry opens the drawer, the next closes it). After each opener both fragment managers are
 * flushed and the screen's view, found by simple class name, is polled for. A layout counts as
 * shown when a visible view of its root's class holds all its ids. Shown dialogs are dismissed
 * before the next entry.
 */
package com.ralmefen.intercom.ui

import android.app.Dialog
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.ralmefen.intercom.R
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.intercom.ui.dashboard.DashboardPreviewDialogFragment
import com.ralmefen.intercom.ui.dialog.*
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.OwnerType
import com.ralmefen.sip.model.SipConfig
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.sip.ui.SipVideoFragment
import com.ralmefen.ui.component.fragment.BaseFragment
import com.ralmefen.ui.component.hud.HudAction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser
import java.util.Date

/** Every activity, fragment and dialog of the app opens, as the app opens it, and shows its layouts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreensTest {

    /**
     * Built on first use, inside the test, not when the test class is constructed.
     */
    private val host by lazy { Host() }

    @Test
    fun everyScreenShowsItsLayouts() {
        StandIns.start()
        host.launch()
        val main = host.activity as FragmentActivity
        // The NavHost fragment whose controller and child manager most openers work through; the
        // test fails here if the activity lacks it.
        val navHost = main.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
        // Returns a function per destination, so nav(id) in the list only builds the opener; the
        // navigation runs when the loop calls it, from whatever destination is current then.
        val nav = { id: Int -> { Navigation.findNavController(navHost.view!!).navigate(id) } }
        // Wizard screens show the shared wizard frame plus their own body layout, list screens
        // likewise; the three document screens share one pair.
        val wizard = R.layout.fragment_wizard
        val list = R.layout.fragment_list
        val doc = intArrayOf(R.layout.fragment_user_doc, R.layout.body_user_doc)
        val dialog = R.layout.fragment_dialog_base
        // Evaluated at call time: the nav host's last child, the current destination, on which the
        // HUD is shown; a fragment that is not a BaseFragment throws here.
        val top = { navHost.childFragmentManager.fragments.last() as BaseFragment }
        // Each entry: the simple class name viewOf searches for, every layout that must be shown,
        // and the opener.
        val screens: List<Triple<String, IntArray, () -> Unit>> = listOf(
                Triple("MainActivity", intArrayOf(R.layout.activity_application_flow), {}),
                Triple("NavigationHeaderFragment", intArrayOf(R.layout.fragment_navigation_header), { main.findViewById<DrawerLayout>(R.id.drawer).openDrawer(GravityCompat.START, false) }),
                Triple("RalmefenIdLoginFragment", intArrayOf(wizard, R.layout.body_ralmefen_id_login), { main.findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START, false) }),
                Triple("RalmefenIdPasswordFragment", intArrayOf(wizard, R.layout.body_ralmefen_id_password), nav(R.id.ralmefenIdPasswordFragment)),
                Triple("NewRalmefenIdFragment", intArrayOf(wizard, R.layout.body_new_ralmefen_id), nav(R.id.newRalmefenIdFragment)),
                Triple("RalmefenIdAgreementFragment", intArrayOf(wizard, R.layout.body_ralmefen_id_agreement), nav(R.id.ralmefenIdAgreementFragment)),
                Triple("VerificationCodeFragment", intArrayOf(wizard, R.layout.body_verification_code), nav(R.id.verificationCodeFragment)),
                Triple("TermsFragment", doc, nav(R.id.termsFragment)),
                Triple("PrivacyPolicyFragment", doc, nav(R.id.privacyPolicyFragment)),
                Triple("LearnMoreFragment", doc, nav(R.id.learnMoreFragment)),
                Triple("DashboardFragment", intArrayOf(R.layout.fragment_dashboard), nav(R.id.dashboardFragment)),
                Triple("GroupListFragment", intArrayOf(list, R.layout.body_group_list), nav(R.id.groupListFragment)),
                Triple("SupportLogSettingsFragment", intArrayOf(R.layout.fragment_support_log_settings), nav(R.id.supportLogSettingsFragment)),
                Triple("BluetoothFragment", intArrayOf(wizard, R.layout.body_bluetooth), nav(R.id.bluetoothFragment)),
                Triple("GroupNameFragment", intArrayOf(wizard, R.layout.body_group_name), nav(R.id.groupNameFragment)),
                Triple("DeviceListFragment", intArrayOf(list, R.layout.body_device_list, R.layout.view_pull_to_refresh), nav(R.id.deviceListFragment)),
                Triple("ConnectionTypeFragment", intArrayOf(wizard, R.layout.body_connection_type), nav(R.id.connectionTypeFragment)),
                Triple("WiFiListFragment", intArrayOf(list, R.layout.body_wifi_list), nav(R.id.wifiListFragment)),
                Triple("WiFiPasswordFragment", intArrayOf(wizard, R.layout.body_wifi_password), nav(R.id.wifiPasswordFragment)),
                Triple("WiFiManualFragment", intArrayOf(wizard, R.layout.body_wifi_manual), nav(R.id.wifiManualFragment)),
                Triple("EthernetManualFragment", intArrayOf(wizard, R.layout.body_ethernet_manual), nav(R.id.ethernetManualFragment)),
                Triple("UserProfileFragment", intArrayOf(R.layout.fragment_user_profile, R.layout.body_user_profile), nav(R.id.userProfileFragment)),
                Triple("PinFragment", intArrayOf(wizard, R.layout.body_pin), nav(R.id.pinFragment)),
                Triple("LocalPasswordFragment", intArrayOf(wizard, R.layout.body_local_password), nav(R.id.localPasswordFragment)),
                Triple("SummaryFragment", intArrayOf(wizard, R.layout.body_summary), nav(R.id.summaryFragment)),
                Triple("LocalAccessFragment", intArrayOf(wizard, R.layout.body_local_access), {
                    // Not a navigation destination: put into the nav host's child manager by a
                    // commit that the flushes in the loop below apply.
                    navHost.childFragmentManager.beginTransaction().replace(navHost.id, LocalAccessFragment()).commit() }),
                Triple("Hud", intArrayOf(R.layout.view_hud), { top().showHud(R.string.ok, R.string.ok, true, HudAction.ActionCallback {}, HudAction.ActionCallback {}) }),
                Triple("HudProgressBar", intArrayOf(R.layout.view_hud_progressbar), { top().showProgressHud() }),
                Triple("ApplicationLogOutDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_application_log_out), { ApplicationLogOutDialogFragment.show(main) }),
                Triple("ApplicationLoginErrorDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_application_login_error), { ApplicationLoginErrorDialogFragment.show(main) }),
                Triple("SupportLogDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_support), { SupportLogDialogFragment.show(main) }),
                Triple("InfoDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_info), { InfoDialogFragment.show(main, R.string.ethernet_manual_help, R.string.ethernet_manual_info_text) }),
                Triple("PermissionDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_permission), { PermissionDialogFragment.show(main) }),
                Triple("DashboardPreviewDialogFragment", intArrayOf(dialog, R.layout.fragment_dialog_dashboard_preview), { DashboardPreviewDialogFragment.show(main) }),
                Triple("ProgressDialogFragment", intArrayOf(R.layout.view_progressbar), { ProgressDialogFragment.show(main) }),
                Triple("IndeterminateProgressDialogFragment", intArrayOf(R.layout.view_progressbar), { IndeterminateProgressDialogFragment.show(main) }),
                Triple("SipVideoFragment", intArrayOf(R.layout.fragment_video), {
                    // Added through the framework fragment manager, not the support one, with its
                    // name as tag, which is how viewOf's findFragmentByTag finds it.
                    main.fragmentManager.beginTransaction().add(android.R.id.content, SipVideoFragment(), "SipVideoFragment").commit()
                }),
                Triple("CallPreviewActivity", intArrayOf(R.layout.activity_call_preview), {
                    // The dashboard opens the preview while the SIP engine runs, started as SipClient starts it.
                    main.startService(Intent(Intent.ACTION_MAIN).setClass(main, LinphoneService::class.java).putExtra("extra-sip-cert-config",
                            SipConfig("certificates/sip/v1/ralmefen_ca_bundle.crt", "certificates/sip/v1/fg_intercom_cert.pem", "intercom")))
                    // Gives the service started just above time to come up before the preview is
                    // opened.
                    host.settle(300)
                    CallPreviewActivity.startFromDashboard(main, Device("device-1", "", "", Date(), "Door", OwnerType.INTERCOM))
                }),
                Triple("InitSupportVideoFragment", intArrayOf(R.layout.fragment_init_support_video), {}),
                Triple("SipVideoSupportFragment", intArrayOf(R.layout.fragment_video), {}))
        for ((name, layouts, open) in screens) {
            // Some openers only commit transactions or start activities and services, whose
            // effects the polling below waits for.
            open()
            // Checked as soon as the screen is up (some move on by themselves), waiting while it comes.
            var missing = layouts.toList()
            // Up to 21 checks with a 250 ms settle after each miss, the last included, so about 5
            // s before the assertion fails.
            for (i in 0..20) {
                // Commits on the activity's manager and on the nav host's child manager apply
                // separately, so both are flushed on every pass before looking.
                main.supportFragmentManager.executePendingTransactions()
                navHost.childFragmentManager.executePendingTransactions()
                val view = viewOf(name)
                // With no view yet, every layout counts as missing, so a failure lists them all.
                missing = layouts.filter { view == null || !shows(view, it) }
                if (missing.isEmpty()) break
                host.settle(250)
            }
            // The message names each missing layout by its resource entry name and appends the
            // host's dump of the screen.
            assertTrue("$name does not show ${missing.map(main.resources::getResourceEntryName)}:\n${host.screen()}", missing.isEmpty())
            // Dismissed so the next entry starts with no dialog showing; viewOf also checks
            // isShowing on this list.
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss)
        }
    }

    /** The view of the screen [name]: an activity's window, a fragment's view, a dialog's window. */
    private fun viewOf(name: String): View? {
        val activity = host.activity as FragmentActivity
        if (activity.javaClass.simpleName == name) return activity.window.decorView
        // Depth first: each fragment in manager order is checked by simple class name, then its
        // child fragments; the first match wins.
        fun find(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
            if (it.javaClass.simpleName == name) it else find(it.childFragmentManager)
        }
        val fragment = find(activity.supportFragmentManager)
        // A dialog fragment's layout lives in its dialog's window; until the dialog exists this is
        // null and the caller polls again.
        if (fragment is DialogFragment) return fragment.dialog?.window?.decorView
        // Otherwise the fragment's own view, then a framework fragment tagged with the name, then
        // the last dialog of that class still showing.
        return fragment?.view ?: activity.fragmentManager.findFragmentByTag(name)?.view
                ?: ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == name && it.isShowing }?.window?.decorView
    }

    /** True if a shown view under [root] has the class of [layout]'s root and holds each of its ids. */
    private fun shows(root: View, layout: Int): Boolean {
        val parser = root.resources.getLayout(layout)
        // tag becomes the root element's class name; ids gathers every android:id in the layout,
        // root included.
        var tag: String? = null
        val ids = ArrayList<Int>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) if (parser.eventType == XmlPullParser.START_TAG) {
            // Only the first start tag, the root, sets tag; a qualified name keeps its last part,
            // as android.support.v4.widget.DrawerLayout gives DrawerLayout.
            if (tag == null) tag = parser.name.substringAfterLast('.')
            // Elements without an android:id yield the default 0 and are skipped.
            parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0).takeIf { it != 0 }?.let(ids::add)
        }
        // A visible view matches when its class name ends with the tag, so AppCompatButton matches
        // a Button root, and every id is found at or below it; else visible children are searched,
        // and as isShown fails under a hidden parent, hidden subtrees never match.
        fun walk(view: View): Boolean = view.isShown && (view.javaClass.simpleName.endsWith(tag!!) && ids.all { view.findViewById<View>(it) != null }
                || view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) })
        return walk(root)
    }
}
