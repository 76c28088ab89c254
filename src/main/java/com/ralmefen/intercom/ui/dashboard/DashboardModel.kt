/*
 * Serves the dashboard by combining the current group's devices from the local database with
 * device details from the gateway, relaying screenshot pushes from the connection manager, and
 * forwarding connection, login, SIP and agreement state from the watchdogs. Most methods delegate
 * directly, and only currentDevices and subscribeToTopics compose streams. reloadImageSubject
 * receives screenshots only while the stream returned by subscribeToTopics is subscribed, so that
 * subscription has to exist before screenshots reach listeners.
 */
package com.ralmefen.intercom.ui.dashboard

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.watchdog.AgreementWatchdog
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.OwnerType
import com.ralmefen.stomp.ScreenShot
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DashboardModel @Inject constructor(
    private val gwApi: Lazy<GwApi>,
    private val groupDao: GroupDao,
    private val logsStatusDao: LogsStatusDao,
    private val connectionManager: ConnectionManager,
    private val userManager: UserManager,
    private val connectionStatusWatchdog: ConnectionStatusWatchdog,
    private val localConnectionWatchdog: LocalConnectionWatchdog,
    private val sipConnectionWatchdog: SipConnectionWatchdog,
    private val agreementWatchdog: AgreementWatchdog
) : DashboardContract.Model {

    /**
     * The outer flatMap reruns the device pipeline for each login-state emission. Each group
     * device becomes a placeholder Device carrying its id, empty strings, the current time and the
     * INTERCOM owner type. The switchMap step disposes a pending gateway request when the next
     * device arrives.
     */
    override fun currentDevices(): Observable<Device> =
        userManager.isLocalUserLoggedIn().flatMap { isLocal ->
            currentGroupDevices()
                .flatMap { groupDevice ->
                    Observable.just(
                        Device(
                            groupDevice.id,
                            String.empty(),
                            String.empty(),
                            DateTime.now().toDate(),
                            String.empty(),
                            OwnerType.INTERCOM
                        )
                    )
                }
                .switchMap { device ->
                    // Remote users fetch device details from the gateway, keeping the placeholder on error
                    if (!isLocal) gwApi.get().getDevice(device.id).onErrorReturnItem(device)
                    else Observable.just(device)
                }
        }

    override fun currentGroupDevices(): Observable<GroupDevice> = groupDao.readCurrentGroupDevices()

    override fun stopScreenshots(): Observable<Boolean> = connectionManager.stopScreenshots()

    /**
     * PublishSubject has no replay, so a subscriber receives only screenshots emitted after it
     * subscribes.
     */
    val reloadImageSubject: Subject<ScreenShot> = PublishSubject.create()

    /**
     * Each screenshot is forwarded into reloadImageSubject before being mapped, so the returned
     * stream emits true once per screenshot.
     */
    override fun subscribeToTopics(): Observable<Boolean> = connectionManager.onNewScreenshotSubject.doOnNext {
        reloadImageSubject.onNext(it)
    }.map { true }

    /**
     * Emits 0, 1, 2 and so on, one value per millisecond, with the first value arriving after one
     * millisecond.
     */
    override fun createLastUpdateImageTick(): Observable<Long> = Observable.interval(1, TimeUnit.MILLISECONDS)

    override fun isLocalConnection() = localConnectionWatchdog.isLocalConnection()

    override fun listenToConnectionChange() = connectionStatusWatchdog.listen()

    override fun listenToLocalConnectionChange() = localConnectionWatchdog.listen()

    override fun listenToLogin(): Observable<LoginType> =
        connectionManager.onLoginSubject

    override fun reinitializeSip() = sipConnectionWatchdog.reinitialize()

    override fun clientIsNotConnected() = sipConnectionWatchdog.clientIsNotConnected()

    override fun getLoginType(): LoginType = connectionManager.loginType()

    /**
     * Returns null when no call matches the id, and also when the matching call is not active.
     */
    fun getIncomingCall(deviceId: String) =
        sipConnectionWatchdog.getIncomingCallById(deviceId)?.takeIf {
            it.isActive()
        }

    fun checkForNewTosVersion() = agreementWatchdog.checkForNewVersion()

    /**
     * Blocks the calling thread until the DAO emits a first status, and blockingFirst throws if
     * the stream completes without emitting.
     */
    override fun getLogsStatus() = logsStatusDao.readCurrentStatus().blockingFirst().turnedOn
}
