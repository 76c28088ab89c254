package com.ralmefen.intercom.background

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.intercom.incoming.signInWithGroup
import com.ralmefen.intercom.model.LogsStatus
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.watchdog.CloudLogsWatchdog
import com.ralmefen.standin.cloud.CloudStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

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
        host.signInWithGroup()
        host.command("allow")
        host.command("tap supportLogSettings")
        val screen = host.command("tap logsStatus")
        assertTrue(screen, screen.contains("textStatus AppCompatTextView \"On\"") && screen.contains("cloudLogStatus MenuItem"))
        for (i in 0 until 90) if (CloudStandIn.state.logLines().isEmpty()) host.command("wait 1")
        assertTrue(CloudStandIn.state.logLines().isNotEmpty())
    }

    @Test
    fun cloudLogTurnsItselfOffThreeDaysAfterItWasTurnedOn() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val dao = LogsStatusDao(MainApplication.provideStorage(Host().application))
            val switch = PublishSubject.create<Boolean>()
            val switched = switch.test()
            CloudLogsWatchdog(dao, switch)
            dao.saveCurrentStatus(LogsStatus(true, DateTime.now().minusDays(2))).blockingFirst()
            scheduler.advanceTimeBy(1, TimeUnit.DAYS)
            Thread.sleep(500)
            assertTrue(dao.readCurrentStatus().blockingFirst().turnedOn)
            dao.saveCurrentStatus(LogsStatus(true, DateTime.now().minusDays(3).minusMinutes(1))).blockingFirst()
            scheduler.advanceTimeBy(1, TimeUnit.DAYS)
            switched.awaitCount(1)
            switched.assertValue(false)
            assertFalse(dao.readCurrentStatus().blockingFirst().turnedOn)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
