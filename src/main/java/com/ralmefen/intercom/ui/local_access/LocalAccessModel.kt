/*
 * Logs a local user into a device of the currently selected group over a WebSocket RPC connection
 * and stores the token it returns. logIn reads the current group's devices from GroupDao and finds
 * their IPs in the CacheService local device list. At each IP it connects, logs in and refreshes
 * the group's SIP credentials with the new token, then passes the token to UserManager. Only the
 * first resulting LoginStatus is kept. clearUserData and onBackPressed both remove the current
 * group selection.
 */
package com.ralmefen.intercom.ui.local_access

import com.ralmefen.commons.validators.EmailValidator
import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.LoginStatus
import com.ralmefen.intercom.model.LoginStatusType
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.restapi.SipData
import com.ralmefen.rpc.api.GetCredentialsResponse
import com.ralmefen.rpc.api.LoginResponse
import com.ralmefen.rpc.api.Token
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi
import com.ralmefen.rpc.core.ErrorResponse
import com.ralmefen.rpc.core.Response
import io.reactivex.Observable
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Default model implementation for [LocalAccessContract.Model]
 *
 * Controls the whole Local Access functionality,
 * Main functionality is to log into connected device and save the token so further calls can be made
 * */
class LocalAccessModel @Inject constructor(private val dao: GroupDao,
                                           private val userManager: UserManager,
                                           private val wsApi: WebSocketRpcApi,
                                           private val cacheService: CacheService) : LocalAccessContract.Model {

    /**
     * Wrapped in lazy so the validator is only built on the first validateEmail call.
     */
    private var emailValidator = lazy { EmailValidator() }

    override fun loadLocalUser(): Observable<LocalUser> = userManager.getLocalUser()

    fun validateEmail(userName: String): Boolean = emailValidator.value.validate(userName)

    /**
     * firstElement keeps the first LoginStatus, success or failure, and disposes the upstream.
     * Once one IP yields a status, no later IP or device is tried.
     */
    override fun logIn(user: LocalUser): Observable<LoginStatus> =
            dao.readCurrentGroupDevices()
                    .flatMap { groupDevice ->
                        createGetDevicesIpsFromCacheObservable(groupDevice.id)
                                .flatMap { ip -> createLogInToDeviceObservable(ip, user.userName, user.userPassword) }
                                .switchMap { response ->
                                    when (response::class) {
                                        // The token from the login response is saved against the
                                        // group device id, not the IP that answered.
                                        LoginResponse::class -> createLogInUserObservable(user, groupDevice.id, (response as LoginResponse).value)
                                        // An ErrorResponse becomes a FAILURE status carrying its
                                        // value; any other response type becomes FAILURE with a
                                        // null value.
                                        ErrorResponse::class -> createLogInUserErrorObservable(response)
                                        else -> createLogInUserErrorObservable(null)
                                    }
                                }
                    }
                    .firstElement()
                    .toObservable()

    /**
     * Matches by substring: every cached local device whose name contains the group device id
     * contributes its ip, so one id can yield several IPs.
     */
    private fun createGetDevicesIpsFromCacheObservable(deviceId: String) =
            cacheService
                    .readLocalDevices()
                    .flatMap { Observable.fromIterable(it.values) }
                    .filter { it.name.contains(deviceId) }
                    .map { it.ip }

    /**
     * A failed connect becomes false, so connection errors turn into the disconnect branch instead
     * of ending the stream. After each emitted response the socket is disconnected, and that
     * response is passed on unchanged.
     */
    private fun createLogInToDeviceObservable(ip: String, userName: String, password: String): Observable<Response<Serializable>> =
            wsApi
                    .connect("wss://$ip:8081/wsock")
                    .onErrorReturnItem(false)
                    .firstElement()
                    .toObservable()
                    .switchMap {
                        Timber.d("Connection with device $ip, status $it")
                        if (it)
                            wsApi
                                    .login(userName, password)
                                    .switchMap { loginResp ->
                                        when(loginResp::class) {
                                            // The Boolean from the credentials update is replaced
                                            // by map, so the original login response continues
                                            // downstream only after the update emits.
                                            LoginResponse::class -> updateSipCredentials((loginResp as LoginResponse).value.token).map { loginResp }
                                            else -> Observable.just(loginResp)
                                        }
                                    }
                        else
                            wsApi.disconnect().flatMap { createDefaultEmptyObservable<Response<Serializable>>() }

                    }
                    .flatMap { resp -> wsApi.disconnect().map { resp } }

    /**
     * On a GetCredentialsResponse this copies the current group with new SipData from the
     * credentials and saves it. Any other response type yields DEFAULT_ERROR_OBSERVABLE.
     */
    private fun updateSipCredentials(token: String) : Observable<Boolean> {
        return wsApi.getCredentials(token)
                .flatMap { resp ->
                    when(resp::class) {
                        GetCredentialsResponse::class -> {
                            val credentials = (resp as GetCredentialsResponse).value
                            dao.readCurrentGroup()
                                    .map { it.copy(sipData = SipData(credentials.groupId, credentials.groupPassword)) }
                                    .flatMap { group -> dao.saveCurrentGroup(group)
                                    }
                        }
                        else -> DEFAULT_ERROR_OBSERVABLE
                    }

                }
    }

    /**
     * The order is fixed: the user with the token is logged in first, then the token is saved as
     * TokenType.LOCAL. Whatever those calls emit is mapped to SUCCESS.
     */
    private fun createLogInUserObservable(user: LocalUser, deviceId: String, token: Token): Observable<LoginStatus> =
            Observable.just(user.copy(token = token))
                    .flatMap { userManager.logIn(it) }
                    .flatMap { userManager.saveToken(deviceId, TokenType.LOCAL, token) }
                    .map { LoginStatus(LoginStatusType.SUCCESS, null) }

    /**
     * The cast assumes any non-null response is an ErrorResponse, which holds for the calls made
     * in logIn.
     */
    private fun createLogInUserErrorObservable(response: Response<out Serializable>?): Observable<LoginStatus> =
            Observable
                    .just(LoginStatus(LoginStatusType.FAILURE, if (response != null) (response as ErrorResponse).value else null))

    override fun clearUserData(): Observable<Boolean> = clearCurrentGroupSelection()

    private fun clearCurrentGroupSelection() : Observable<Boolean> = dao.removeCurrentGroup()

    /**
     * blockingFirst waits on the calling thread until the group removal emits. The method always
     * reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        clearCurrentGroupSelection().blockingFirst()
        return true
    }

}
