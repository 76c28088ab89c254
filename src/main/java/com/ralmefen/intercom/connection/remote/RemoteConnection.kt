/*
 * Builds a remote connection for each stored group device and exposes the group's RPC operations
 * over one shared STOMP client. connect() reads the current group devices and pairs each with the
 * remote user. It then resets the group connection, authenticates, installs the new connections,
 * connects, and subscribes to three STOMP topics, in that order. Most operations delegate to
 * RemoteGroupConnection. Master-only calls go through its master connection, and the message,
 * error and registration streams come straight from the STOMP client.
 */
package com.ralmefen.intercom.connection.remote

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.intercom.connection.api.IGroupApi
import com.ralmefen.intercom.connection.base.IConnection
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.RemoteUser
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import com.ralmefen.stomp.RxStomp
import com.ralmefen.stomp.ScreenShot
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class RemoteConnection @Inject constructor(private val groupConnection: RemoteGroupConnection,
                                           private val stomp: RxStomp,
                                           private val service: OAuthService,
                                           private val repository: OAuthRepository,
                                           private val userManager: UserManager,
                                           private val dao: GroupDao,
                                           private val gson: Gson,
                                           private val caseLog: ReceiveCaseLog,
                                           private val analyticCase: RemoteConnectionAnalyticsCase,
                                           @Named("loginErrorSubject") private val loginErrorSubject: Subject<Unit>)
    : IGroupApi, IConnection {

    /**
     * Emits whatever the last topic subscription emits. Each flatMap step runs once per emission
     * of the step before it, so a step that emits twice repeats everything after it.
     */
    override fun connect(): Observable<Boolean> {
        // toList waits for the device stream to complete, so every connection is built before the
        // old ones are cleared. With no devices it yields an empty list, and the setup chain still
        // runs.
        return dao.readCurrentGroupDevices()
            .flatMap { device -> userManager.getRemoteUser().flatMap { user -> buildDeviceConnection(device, user, false) } }
            .toList()
            .toObservable()
            .flatMap { connections ->
                groupConnection.clearDeviceConnections()
                    .flatMap { service.authenticate() }
                    .flatMap { groupConnection.addDeviceConnections(connections) }
                    .flatMap { groupConnection.connect() }
                    .flatMap { subscribeToRpcResponse() }
                    .flatMap { subscribeToRpcSignals() }
                    .flatMap { subscribeToRpcRegistration() }
            }
    }

    /**
     * The response topic is a fixed per-user destination, so unlike the two topics below it needs
     * no user name.
     */
    private fun subscribeToRpcResponse(): Observable<Boolean> {
        return stomp.subscribe("/user/topic/fint.rpc.response").map { true }
    }

    /**
     * The user name is inserted into the topic, so a name "abc" subscribes to
     * "/topic/abc.fint.rpc.signal".
     */
    private fun subscribeToRpcSignals(): Observable<Boolean> {
        return stomp.subscribe("/topic/%s.fint.rpc.signal".format(stomp.getSubscriptionUserName())).map { true }
    }

    private fun subscribeToRpcRegistration(): Observable<Boolean> {
        return stomp.subscribe("/topic/%s.device.management.registration".format(stomp.getSubscriptionUserName())).map { true }
    }

    /**
     * connect() always passes loginStatus false. The connection is created as soon as this method
     * is called, not when the Observable is subscribed.
     */
    private fun buildDeviceConnection(device: GroupDevice, user: RemoteUser, loginStatus: Boolean): Observable<RemoteDeviceConnection> {
        return Observable.just(RemoteDeviceConnection.create(
            stomp, repository, userManager,
            gson, loginErrorSubject, caseLog, analyticCase,
            device, user, loginStatus))
    }

    /**
     * Device connections are cleared before the STOMP client is closed, and the result is whatever
     * close() emits.
     */
    override fun disconnect(): Observable<Boolean> {
        return groupConnection.clearDeviceConnections().flatMap { stomp.close() }
    }

    override fun refreshToken(): Observable<Boolean> = groupConnection.refreshToken()

    override fun isConnected(): Observable<Boolean> = stomp.isConnected()

    override fun login(): Observable<Boolean> = groupConnection.login()

    /**
     * Logs in only on the group's master device, whereas login() goes through the whole group
     * connection.
     */
    override fun loginToMaster(): Observable<Boolean> {
        return groupConnection.master()
            .flatMap { master -> master.login() }
    }

    override fun getUserByNameFromMaster(userName: String): Observable<User> {
        return groupConnection.master()
            .flatMap { master -> master.getUserByName(userName) }
    }

    override fun getAccountFromMaster(): Observable<SipAccount> {
        return groupConnection.master()
            .flatMap { master -> master.getAccount() }
    }

    override fun startScreenshots(): Observable<ScreenShot> = groupConnection.startScreenshots()

    override fun stopScreenshots(): Observable<Boolean> = groupConnection.stopScreenshots()

    override fun openRelay(relay: Int, timeout: Int): Observable<Boolean> = groupConnection.openRelay(relay, timeout)

    override fun openRelay(deviceId: String, relay: Int, timeout: Int): Observable<Boolean> {
        return groupConnection.openRelay(deviceId, relay, timeout)
    }

    override fun getUserByName(userName: String): Observable<User> = groupConnection.getUserByName(userName)

    override fun getAccount(): Observable<SipAccount> = groupConnection.getAccount()

    override fun getGroup(): Observable<Group> = groupConnection.getGroup()

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> = groupConnection.listenToRelayStateChanged(relay)

    override fun listenToRelayStateChanged(deviceId: String, relay: Int): Observable<RelayStateChanged> = groupConnection.listenToRelayStateChanged(deviceId, relay)

    override fun listenToMessage(): Observable<Triple<String, String, JsonObject>> = stomp.listenToMessage()

    override fun listenToError(): Observable<Throwable> = stomp.listenToError()

    /**
     * The registration stream emits pairs, and only the second element, the Device, is passed on.
     */
    override fun listenToRegistration(): Observable<Device> = stomp.listenToRegistration().map { it.second }
}
