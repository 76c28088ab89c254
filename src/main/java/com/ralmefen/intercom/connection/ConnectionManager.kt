/*
 * Routes every device operation to either a local or a remote connection, following the watchdog's
 * report of which one applies, and presents both as a single IGroupApi and IConnection. Each
 * public call builds both sources, and the private router subscribes to only the one that matches
 * the current network. Alongside the routing, the manager keeps shared state in atomic references:
 * the login type and the time of the last screenshot. Login, screenshot and disconnect streams
 * update that state and notify the two subjects only while a caller is subscribed to them.
 */
package com.ralmefen.intercom.connection

import com.ralmefen.ralmefen_id.util.asObservable
import com.ralmefen.intercom.connection.api.IGroupApi
import com.ralmefen.intercom.connection.base.IConnection
import com.ralmefen.intercom.connection.local.LocalConnection
import com.ralmefen.intercom.connection.remote.RemoteConnection
import com.ralmefen.intercom.contract.DEFAULT_DATE_TIME
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog
import com.ralmefen.restapi.Device
import com.ralmefen.stomp.ScreenShot
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

/**
 * As a singleton, the login and screenshot state below is shared by every class that injects this
 * manager.
 */
@Singleton
class ConnectionManager @Inject constructor(
    private val local: LocalConnection,
    private val remote: RemoteConnection,
    private val localConnectionWatchdog: LocalConnectionWatchdog,
    private val imageLoader: ImageLoader
) : IGroupApi, IConnection {

    /**
     * PublishSubject replays nothing, so a subscriber added after a login misses that event.
     */
    val onLoginSubject: Subject<LoginType> = PublishSubject.create<LoginType>()
    val onNewScreenshotSubject: Subject<ScreenShot> = PublishSubject.create<ScreenShot>()
    /**
     * Wraps the value read at call time, so later logins are not reflected in the returned stream.
     */
    fun loginTypeAsObservable(): Observable<LoginType> = loginType().asObservable()
    /**
     * Evaluated on each access; for example, a screenshot stored 8 seconds ago gives true, while
     * one stored 11 seconds ago gives false.
     */
    val isScreenshotsRunningAsObservable get() = screenshotsRunning.get().isAfter(DateTime.now().minusSeconds(10)).asObservable()

    /**
     * Starts as NOT_LOGGED, is set only by a successful login, and is cleared again by disconnect.
     */
    private val loginType = AtomicReference(LoginType.NOT_LOGGED)
    private val screenshotsRunning = AtomicReference(DEFAULT_DATE_TIME)

    fun loginType(): LoginType = loginType.get()

    val isLocalConnection get() = localConnectionWatchdog.isLocalConnection()

    /**
     * Each item from whichever connection is active clears all image loads.
     */
    override fun connect() = manageByConnection(local.connect(), remote.connect())
        .doOnNext { imageLoader.stopAll() }

    /**
     * zip waits for one item from each side and emits true whatever the two Booleans were; any
     * item from the error fallback still passes through the reset below.
     */
    override fun disconnect() = Observable.zip(local.disconnect(), remote.disconnect(), BiFunction { _: Boolean, _: Boolean -> true })
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
        .doOnNext {
            loginType.set(LoginType.NOT_LOGGED)
            screenshotsRunning.set(DEFAULT_DATE_TIME)
            imageLoader.stopAll()
        }

    override fun isConnected() = manageByConnection(local.isConnected(), remote.isConnected())
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    /**
     * Only a true result changes the login type, so after a false local login the subject
     * re-publishes the previous value, e.g. NOT_LOGGED.
     */
    override fun login() = manageByConnection(local.login().doOnNext { if (it) loginType.set(LoginType.LOCAL) }
        , remote.login().doOnNext { if (it) loginType.set(LoginType.REMOTE) })
        .doOnNext { onLoginSubject.onNext(loginType.get()) }

    override fun loginToMaster() = manageByConnection(local.loginToMaster(), remote.loginToMaster())

    override fun refreshToken() = manageByConnection(local.refreshToken(), remote.refreshToken())
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    /**
     * Every screenshot renews the timestamp that keeps isScreenshotsRunningAsObservable true for
     * the next 10 seconds.
     */
    override fun startScreenshots() = manageByConnection(local.startScreenshots(), remote.startScreenshots())
        .doOnNext { screenShot ->
            screenshotsRunning.set(DateTime.now())
            onNewScreenshotSubject.onNext(screenShot)
        }

    override fun updateScreenshots() = manageByConnection(local.updateScreenshots(), remote.updateScreenshots())

    override fun stopScreenshots() = manageByConnection(local.stopScreenshots(), remote.stopScreenshots())
        .doOnNext {
            screenshotsRunning.set(DEFAULT_DATE_TIME)
            imageLoader.stopAll()
        }

    /**
     * Errors here fall back to DEFAULT_ERROR_OBSERVABLE, whereas calls without this operator pass
     * errors to the subscriber.
     */
    override fun openRelay(relay: Int, timeout: Int) = manageByConnection(local.openRelay(relay, timeout), remote.openRelay(relay, timeout))
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    override fun openRelay(deviceId: String, relay: Int, timeout: Int) = manageByConnection(local.openRelay(deviceId, relay, timeout), remote.openRelay(deviceId, relay, timeout))
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    override fun getUserByName(userName: String) = manageByConnection(local.getUserByName(userName), remote.getUserByName(userName))

    override fun getUserByNameFromMaster(userName: String) = manageByConnection(local.getUserByNameFromMaster(userName), remote.getUserByNameFromMaster(userName))

    override fun getAccount() = manageByConnection(local.getAccount(), remote.getAccount())

    override fun getAccountFromMaster() = manageByConnection(local.getAccountFromMaster(), remote.getAccountFromMaster())

    override fun getGroup() = manageByConnection(local.getGroup(), remote.getGroup())

    override fun listenToRelayStateChanged(relay: Int) = manageByConnection(local.listenToRelayStateChanged(relay), remote.listenToRelayStateChanged(relay))

    override fun listenToRelayStateChanged(deviceId: String, relay: Int) = manageByConnection(local.listenToRelayStateChanged(deviceId, relay), remote.listenToRelayStateChanged(deviceId, relay))

    override fun listenToMessage() = manageByConnection(local.listenToMessage(), remote.listenToMessage())

    override fun listenToError() = manageByConnection(local.listenToError(), remote.listenToError())

    /**
     * Registration always uses the remote connection, whatever the watchdog reports.
     */
    override fun listenToRegistration(): Observable<Device> = remote.listenToRegistration()

    // Switches to the local or remote source whenever the watchdog reports a change of network
    private fun <T> manageByConnection(local: Observable<T>, remote: Observable<T>): Observable<T> = isLocalConnection.switchMap {
        // Both sources were already created by the caller's arguments; switchMap subscribes to
        // only one and drops the previous one when a new value arrives.
        if (it) local else remote
    }
}
