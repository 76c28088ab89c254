/*
 * Talks to one intercom device over a secure WebSocket on port 8081 of its IP, wrapping
 * WebSocketRpcApi calls in RxJava streams. Login and token refresh both pass the returned token to
 * updateUserToken, which replaces the mutable user, logs it into UserManager and saves the token
 * as LOCAL for this device. Relay, user lookup, account and screenshot calls read that saved token
 * back before each request.
 */
package com.ralmefen.intercom.connection.local

import com.ralmefen.intercom.connection.base.IDeviceConnection
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.rpc.api.GetSipAccountResponse
import com.ralmefen.rpc.api.GetUserByNameResponse
import com.ralmefen.rpc.api.LoginResponse
import com.ralmefen.rpc.api.RefreshTokenResponse
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.Token
import com.ralmefen.rpc.api.User
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi
import com.ralmefen.rpc.core.SimpleResponse
import com.ralmefen.stomp.ScreenShot
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

data class LocalDeviceConnection(
    private val wsApi: WebSocketRpcApi,
    private val userManager: UserManager,
    override val device: GroupDevice,
    private val ip: String,
    var user: LocalUser,
    override val isMaster: Boolean = device.isMaster
) : IDeviceConnection {

    /**
     * retryWhen resubscribes 2 seconds after every error, with no limit, so the stream never ends
     * in an error.
     */
    override fun connect() = wsApi.connect("wss://$ip:8081/wsock")
        .doOnError { Timber.e(it, "Connection error") }
        .retryWhen { errors -> errors.delay(2, TimeUnit.SECONDS) }

    /**
     * A failed disconnect is replaced by DEFAULT_ERROR_OBSERVABLE instead of its own error.
     */
    override fun disconnect() = wsApi.disconnect()
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    override fun login() = wsApi.login(user.userName, user.userPassword)
        .doOnNext {
            Timber.d("$user")
            Timber.d("User login status, endpoint: wss://$ip:8081/wsock, device $device, response: $it")
        }
        .switchMap { if (it is LoginResponse) updateUserToken(it.value) else DEFAULT_ERROR_OBSERVABLE }

    /**
     * Emits a copy of user holding the new token and stores it in the field before UserManager
     * logs it in. The stream's items are whatever saveToken emits.
     */
    private fun updateUserToken(token: Token) = Observable.create<LocalUser> {
        try {
            Timber.d("User token before refresh [LOCAL]: $user")
            it.onNext(user.copy(token = token))
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }
        .doOnNext { user = it; Timber.d("User token after refresh [LOCAL]: $user") }
        .flatMap { userManager.logIn(it) }
        .flatMap { userManager.saveToken(device.id, TokenType.LOCAL, token) }

    /**
     * Each cycle reads the token again, so a refreshed token is used for the next image URL.
     */
    override fun startScreenshots() = userManager.readToken(device.id, TokenType.LOCAL)
        .map { ScreenShot(device.id, "https://$ip:8081/live/image.jpg?token=${it.token}") }
        .repeatWhen { completed -> completed.delay(IMAGE_REFRESH_RATE_IN_SECONDS, TimeUnit.SECONDS) }
        .filter { isConnected().blockingSingle() }

    /**
     * Sends the stored LOCAL token and, on a RefreshTokenResponse, stores the new one through the
     * same path as login.
     */
    override fun refreshToken() = userManager.readToken(device.id, TokenType.LOCAL)
        .flatMap { wsApi.refreshToken(it.token) }
        .doOnNext { Timber.d("$it") }
        .switchMap { if (it is RefreshTokenResponse) updateUserToken(it.value) else DEFAULT_ERROR_OBSERVABLE }

    override fun openRelay(relay: Int, time: Int) = userManager.readToken(device.id, TokenType.LOCAL)
        .flatMap { wsApi.openRelay(relay, time, it.token) }
        .switchMap { if (it is SimpleResponse) Observable.just(it.value.toInt() == 0) else DEFAULT_ERROR_OBSERVABLE }

    override fun getUserByName(userName: String) = userManager.readToken(device.id, TokenType.LOCAL)
        .flatMap { wsApi.getUserByName(userName, it.token) }
        .switchMap { if (it is GetUserByNameResponse) Observable.just(it.value) else createDefaultEmptyObservable<User>() }

    override fun getAccount() = userManager.readToken(device.id, TokenType.LOCAL)
        .flatMap { wsApi.getSipAccount(it.token) }
        .switchMap { if (it is GetSipAccountResponse) Observable.just(it.value) else createDefaultEmptyObservable<SipAccount>() }

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> = wsApi.listenToRelayStateChanged(relay)

    override fun isConnected() = wsApi.isConnected()

    fun listenToMessage() = wsApi.listenToMessage()

    fun listenToError() = wsApi.listenToError()

    override fun toString() =
        "LocalDeviceConnection(wsApi=$wsApi, device=$device, ip='$ip', user=$user, isMaster=$isMaster)"

    companion object Factory {
        private const val IMAGE_REFRESH_RATE_IN_SECONDS: Long = 1

        fun create(
            wsApi: WebSocketRpcApi,
            userManager: UserManager,
            device: GroupDevice,
            ip: String,
            user: LocalUser
        ) = LocalDeviceConnection(wsApi, userManager, device, ip, user).also {
            Timber.d("New local device connection created: $it")
        }
    }

}
