/*
 * Wraps an RxStomp client as the connection to one group device, turning each operation into an
 * Observable chain. connect and login take an OAuth access token from the repository. Token
 * refresh, relay opening and the user and SIP account lookups first read the stored REMOTE token
 * for the device from UserManager. login and refreshToken then pass the returned token through
 * updateUserToken, which updates the user, logs them in and saves the token. startScreenshots
 * stores a subscription id that stopScreenshots sends, so stop is meant to follow start.
 */
package com.ralmefen.intercom.connection.remote

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.intercom.analytics.firebase.STOMP_CONNECTION_ERROR
import com.ralmefen.intercom.analytics.firebase.STOMP_LOGIN_ERROR
import com.ralmefen.intercom.connection.base.IDeviceConnection
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.RemoteUser
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.Token
import com.ralmefen.rpc.api.User
import com.ralmefen.stomp.RxStomp
import com.ralmefen.stomp.ScreenShot
import com.ralmefen.stomp.StompConnectionException
import com.ralmefen.stomp.StompLoginException
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * As a data class, equals and hashCode use every constructor property, including the mutable user
 * and loginStatus, so equality between connections changes after a login or token refresh.
 */
data class RemoteDeviceConnection(private val stomp: RxStomp,
                                  private var repository: OAuthRepository,
                                  private val userManager: UserManager,
                                  private var gson: Gson,
                                  private val loginErrorSubject: Subject<Unit>,
                                  private val caseLog: ReceiveCaseLog,
                                  private val analyticsCase: RemoteConnectionAnalyticsCase,
                                  override val device: GroupDevice,
                                  var user: RemoteUser,
                                  private var loginStatus: Boolean = false,
                                  override val isMaster: Boolean = device.isMaster) : IDeviceConnection {

    /**
     * Holds -1 until startScreenshots gets its first emission; stopScreenshots sends whatever
     * value is current, so stopping before any screenshot arrives sends -1.
     */
    private val screenshotsSubscriptionId = AtomicInteger(-1)

    companion object Factory {
        // isMaster is not a parameter here, so it always takes its default from device.isMaster.
        fun create(stomp: RxStomp,
                   repository: OAuthRepository,
                   userManager: UserManager,
                   gson: Gson,
                   loginErrorSubject: Subject<Unit>,
                   caseLog: ReceiveCaseLog,
                   analyticsCase: RemoteConnectionAnalyticsCase,
                   device: GroupDevice,
                   user: RemoteUser,
                   loginStatus: Boolean): RemoteDeviceConnection {
            RemoteDeviceConnection(stomp, repository, userManager, gson, loginErrorSubject, caseLog, analyticsCase, device, user, loginStatus).let {
                Timber.d("New remote device connection created: $it")
                return it
            }
        }
    }

    /**
     * Errors are logged and reported but not swallowed, so the subscriber still receives them.
     */
    override fun connect(): Observable<Boolean> {
        return repository.readOrDefault()
                .flatMap { stomp.connect("wss://gw.cloud.example:8443/ws/devices", it.provideOAuthAccessToken()) }
                .doOnError {
                    Timber.d(it, "Connection error")
                    Timber.e("Connection error")
                    analyticsCase.subject.onNext(STOMP_CONNECTION_ERROR)
                    // The class comparison matches only StompConnectionException itself, not its
                    // subclasses; every error still reaches analytics above.
                    if (it::class == StompConnectionException::class) loginErrorSubject.onNext(Unit)
                }
    }

    /**
     * Close failures are replaced with DEFAULT_ERROR_OBSERVABLE, so subscribers never get an error
     * from disconnect.
     */
    override fun disconnect(): Observable<Boolean> {
        return stomp.close()
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    /**
     * Sends the stored REMOTE token and stores the token the server returns; any failure along the
     * chain is replaced with DEFAULT_ERROR_OBSERVABLE.
     */
    override fun refreshToken(): Observable<Boolean> {
        return userManager.readToken(device.id, TokenType.REMOTE)
                .flatMap { stomp.refreshToken(device.id, it.token) }
                .flatMap { updateUserToken(it) }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    override fun isConnected(): Observable<Boolean> {
        return stomp.isConnected()
    }

    /**
     * loginStatus becomes the Boolean that saveToken emits at the end of updateUserToken, not a
     * value taken directly from stomp.login.
     */
    override fun login(): Observable<Boolean> {
        return repository.readOrDefault()
                .flatMap { stomp.login(device.id, user.userName, it.provideOAuthAccessToken()) }
                .flatMap { updateUserToken(it) }
                .doOnNext { loginStatus = it }
                .doOnNext { Timber.d("User login status, endpoint: wss://gw.cloud.example:8443/ws/devices, device $device, response: $it") }
                .doOnError {
                    Timber.e(it, "Login error")
                    // Only an exact StompLoginException is counted in analytics; the error still
                    // propagates to the subscriber.
                    if(it::class == StompLoginException::class) {
                        analyticsCase.subject.onNext(STOMP_LOGIN_ERROR)
                    }
                }
    }

    /**
     * Emits a copy of user carrying the new token, then logs that user in and saves the token; the
     * returned Boolean is whatever saveToken emits.
     */
    private fun updateUserToken(token: Token): Observable<Boolean> {
        return Observable.create<RemoteUser> {
            try {
                Timber.d("User token before refresh [REMOTE]: $user")
                it.onNext(user.copy(token = token))
                it.onComplete()
            } catch (exception: Exception) {
                it.onError(exception)
            }
        }
                .doOnNext {
                    // The field is replaced before logIn and saveToken run, so if either fails the
                    // in-memory user already holds the new token.
                    user = it
                    Timber.d("User token after refresh [REMOTE]: $user")
                }
                .flatMap { userManager.logIn(it) }
                .flatMap { userManager.saveToken(device.id, TokenType.REMOTE, token) }
    }

    /**
     * stomp emits pairs of subscription id and screenshot; the id is kept for stopScreenshots and
     * each screenshot's device id and download link go to caseLog.
     */
    override fun startScreenshots(): Observable<ScreenShot> {
        return stomp.startScreenshots()
                .doOnNext { screenshotsSubscriptionId.set(it.first) }
                .map { it.second }
                .doOnNext { caseLog.add(it.deviceId, it.downloadLink) }
    }

    override fun stopScreenshots(): Observable<Boolean> {
        return stomp.stopScreenshots(screenshotsSubscriptionId.get())
    }

    override fun openRelay(relay: Int, time: Int): Observable<Boolean> {
        return userManager.readToken(device.id, TokenType.REMOTE)
                .flatMap { stomp.openRelay(device.id, relay, time, it.token) }
                .map { it == 0 }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    /**
     * Unlike openRelay, errors here are not replaced and reach the subscriber.
     */
    override fun getUserByName(userName: String): Observable<User> {
        return userManager.readToken(device.id, TokenType.REMOTE)
                .flatMap { stomp.getUserByName(device.id, userName, it.token) }
    }

    override fun getAccount(): Observable<SipAccount> {
        return userManager.readToken(device.id, TokenType.REMOTE)
                .flatMap { stomp.getSipAccount(device.id, it.token) }
    }

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> {
        return stomp.listenToRelayStateChange(device.id, relay)
    }

    override fun toString(): String {
        // Lists only stomp, device, user, loginStatus and isMaster from the constructor
        // properties.
        return "RemoteDeviceConnection(stomp=$stomp, device=$device, user=$user, loginStatus=$loginStatus, isMaster=$isMaster)"
    }
}
