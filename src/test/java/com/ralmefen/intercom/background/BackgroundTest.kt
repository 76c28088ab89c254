/*
 * Checks the app's background behaviour through a Host and the Robolectric shadows: the permission
 * dialog and its way to the system settings, the long-running connections across closing the app
 * and boot, and the cloud log. The connection test polls with "wait 1" up to a fixed number of
 * times until a condition holds, then asserts it. The last test replaces the Rx computation
 * scheduler and fixes Joda's clock so that days pass in a loop, then restores both.
 */
package com.ralmefen.intercom.background

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.R
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.intercom.host.signedInWithHome
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.model.LogsStatus
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.watchdog.CloudLogsWatchdog
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.standin.cloud.CloudStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The background: permissions, the long-running connections, boot and the cloud log. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundTest {

    @Test
    fun deniedPermissionOpensDialogLeadingToSettingsOrClosingTheApp() {
        StandIns.fresh()
        val host = Host()
        var screen = host.launch()
        // The first screen of a fresh launch is the system request for these three permissions.
        assertTrue(screen, screen.contains("permission request: RECORD_AUDIO, READ_PHONE_STATE, ACCESS_COARSE_LOCATION"))
        screen = host.command("deny")
        assertTrue(screen, screen.contains("title AppCompatTextView \"Permissions required\"") && screen.contains("settings AppCompatTextView"))
        // Settings: the system's page of this app (the host starts only the app's own activities, so the intent is read here).
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.settings).performClick()
        // nextStartedActivity is the intent that the Settings click started; the host does not
        // start it, so its action and package URI are checked here.
        val settings = shadowOf(host.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.ralmefen.intercom", settings.dataString)
        // Back from the settings with the permissions still denied: the dialog again, and OK closes the app.
        val main = host.activity!!
        // Pausing and then resuming the same activity stands for coming back from the settings,
        // and the resume shows the dialog again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        host.waitFor("title AppCompatTextView \"Permissions required\"")
        screen = host.command("tap ok")
        // Either form counts as closing: the activity is gone, or it is finishing.
        assertTrue(screen, host.activity == null || host.activity!!.isFinishing)
    }

    @Test
    fun connectionsRunSignedInPauseWhenTheAppClosesExceptSipAndBootStartsThemAgain() {
        val host = Host()
        host.signedInWithHome()
        // single() fails unless there is exactly one ConnectionManagerWatchdog among the
        // watchdogs.
        val watchdog = (host.application as MainApplication).longRunningWatchdogManager.watchdogs
                .filterIsInstance<ConnectionManagerWatchdog>().single()
        val connection = watchdog.connectionManager
        // Running means all three at once: the client is connected, screenshots are running, and
        // LinphoneService is ready.
        fun running() = watchdog.clientIsConnected() && connection.isScreenshotsRunningAsObservable.blockingFirst() && LinphoneService.isReady()
        // At most 30 one-second waits, skipped once everything runs; the assert then checks the
        // final state.
        for (i in 0 until 30) if (!running()) host.command("wait 1")
        assertTrue(connection.loginType().toString(), running())

        // The app closes: MainActivity's onDestroy pauses the long-running watchdogs, all but SIP and the cloud log.
        host.activity!!.finish()
        // Logging out after finish() takes some time, so this waits at most 10 times for
        // NOT_LOGGED.
        for (i in 0 until 10) if (connection.loginType() != LoginType.NOT_LOGGED) host.command("wait 1")
        assertEquals("no activity is running", host.command("show"))
        assertFalse(watchdog.clientIsConnected() || connection.isScreenshotsRunningAsObservable.blockingFirst())
        assertEquals(LoginType.NOT_LOGGED, connection.loginType())
        // SIP is left running while the other connections pause.
        assertTrue(LinphoneService.isReady())

        // Boot: the manifest's BootReceiver starts them again, with no activity.
        host.application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        for (i in 0 until 30) if (!running()) host.command("wait 1")
        assertTrue(connection.loginType().toString(), running())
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
        // while it is on, the dashboard's menu leads to its settings
        host.command("back")
        host.waitFor("menuSupportLog MenuItem")
        host.command("tap menuSupportLog")
        host.waitFor("fragment: SupportLogSettingsFragment")
    }

    @Test
    fun cloudLogTurnsItselfOffAtTheFirstDailyCheckMoreThanThreeDaysAfterItWasTurnedOn() {
        val dao = LogsStatusDao(MainApplication.provideStorage(Host().application))
        val start = DateTime.now()
        // Stored as turned on two days before start.
        dao.saveCurrentStatus(LogsStatus(true, start.minusDays(2))).blockingFirst()
        // The watchdog's daily check runs on the computation scheduler; here the days pass at once, and Joda's clock with them.
        val days = TestScheduler()
        // With the TestScheduler, the watchdog's daily check runs only when advanceTimeBy moves it
        // a day.
        RxJavaPlugins.setComputationSchedulerHandler { days }
        val offAt = CopyOnWriteArrayList<DateTime>()
        // Each false emission is the log turning itself off; the time recorded is the fixed Joda
        // time of that day.
        val off = PublishSubject.create<Boolean>().apply { subscribe { if (!it) offAt.add(DateTime.now()) } }
        CloudLogsWatchdog(dao, off)
        // Up to 30 days, stopping once it turns off: each day fixes the clock at start plus that
        // day, runs that day's check, and pauses briefly before offAt is read again.
        for (day in 1..30) if (offAt.isEmpty()) {
            DateTimeUtils.setCurrentMillisFixed(start.plusDays(day).millis)
            days.advanceTimeBy(1, TimeUnit.DAYS)
            Thread.sleep(100)
        }
        // Put back so that later tests get the real clock and scheduler.
        DateTimeUtils.setCurrentMillisSystem()
        RxJavaPlugins.setComputationSchedulerHandler(null)
        // Exactly three days on (day 1) is not yet more than three.
        assertTrue(offAt.toString(), offAt.size == 1 && offAt[0].isAfter(start.plusDays(1)))
        // The switch-off is stored as well.
        assertFalse(dao.readCurrentStatus().blockingFirst().turnedOn)
    }
}
