/*
 * Connects to a group of devices over local WebSockets and passes every other request on to
 * LocalGroupConnection. connect reads the current group's devices, looks up each device's local IP
 * in the cache, and gives each device its own new RPC-over-WebSocket API and the current user. It
 * collects the device connections, replaces the group connection's old ones with them, and then
 * connects. The master-only calls go through the group connection's master; the other calls go to
 * the group connection itself.
 */
package com.ralmefen.intercom.connection.local

import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.connection.api.IGroupApi
import com.ralmefen.intercom.connection.base.IConnection
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi
import com.ralmefen.stomp.ScreenShot
import com.ralmefen.websocket.RxWebSocket
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.Triple

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Singleton scope means one instance per injector, so every caller shares the same
 * LocalGroupConnection and its list of device connections.
 */
@Singleton
class LocalConnection @Inject constructor(
    private val groupConnection: LocalGroupConnection,
    @Named("webSocketClient")
    private var client: OkHttpClient,
    private val requestBuilder: Request.Builder,
    private val userManager: UserManager,
    private val groupDao: GroupDao,
    private val cacheService: CacheService,
    private val gson: Gson
) : IGroupApi, IConnection {

    /**
     * Devices arrive one at a time, and toList waits for readCurrentGroupDevices to complete
     * before building the group. The order is clear, then add, then connect, so stale connections
     * never stay next to new ones. The emitted Boolean is the result of groupConnection.connect().
     */
    override fun connect(): Observable<Boolean> = groupDao.readCurrentGroupDevices()
        .flatMap { devices ->
            userManager.getUser()
                .flatMap { user ->
                    buildDeviceConnection(devices, user)
                }
        }.toList()
        .toObservable()
        .flatMap { deviceConnection ->
            groupConnection.clearDeviceConnections()
                .flatMap { groupConnection.addDeviceConnections(deviceConnection) }
                .flatMap { groupConnection.connect() }
        }

    /**
     * If findLocalDevice emits nothing for a device, flatMap yields nothing and that device is
     * left out of the group, with no error. Each emitted cached entry gives one connection that
     * uses its ip.
     */
    private fun buildDeviceConnection(
        groupDevices: GroupDevice,
        user: LocalUser
    ) = cacheService
        .findLocalDevice(groupDevices.id)
        .flatMap {
            // createNewWsApi is called once per device connection, so no two devices share a
            // socket or RPC API.
            Observable.just(
                LocalDeviceConnection.create(
                    createNewWsApi(),
                    userManager,
                    groupDevices,
                    it.ip,
                    user
                )
            )
        }

    /**
     * The injected OkHttpClient and Request.Builder are reused, but the socket and API objects are
     * new on every call.
     */
    private fun createNewWsApi(): WebSocketRpcApi =
        WebSocketRpcApi.create(createNewRxWebSocket(), gson)

    private fun createNewRxWebSocket(): RxWebSocket =
        RxWebSocket.create(client, requestBuilder)

    /**
     * zipWith emits only after both sources emit, pairing their first items; the clear result is
     * dropped, so the caller sees only the disconnect flag.
     */
    override fun disconnect(): Observable<Boolean> = groupConnection.disconnect()
        .zipWith(groupConnection.clearDeviceConnections()) { disconnect, _ -> disconnect }

    override fun refreshToken(): Observable<Boolean> =
        groupConnection.refreshToken()

    override fun isConnected(): Observable<Boolean> =
        groupConnection.isConnected()

    override fun login(): Observable<Boolean> =
        groupConnection.login()

    /**
     * The master calls fail or stay silent in whatever way groupConnection.master() does, because
     * each one is flatMapped on its emission.
     */
    override fun loginToMaster(): Observable<Boolean> =
        groupConnection.master()
            .flatMap { it.login() }

    override fun getUserByNameFromMaster(userName: String): Observable<User> =
        groupConnection.master()
            .flatMap { it.getUserByName(userName) }

    override fun getAccountFromMaster(): Observable<SipAccount> =
        groupConnection.master()
            .flatMap { it.getAccount() }

    override fun startScreenshots(): Observable<ScreenShot> =
        groupConnection.startScreenshots()

    override fun openRelay(relay: Int, timeout: Int): Observable<Boolean> =
        groupConnection.openRelay(relay, timeout)

    override fun openRelay(deviceId: String, relay: Int, timeout: Int): Observable<Boolean> =
        groupConnection.openRelay(deviceId, relay, timeout)

    override fun getUserByName(userName: String): Observable<User> =
        groupConnection.getUserByName(userName)

    override fun getAccount(): Observable<SipAccount> =
        groupConnection.getAccount()

    override fun getGroup(): Observable<Group> =
        groupConnection.getGroup()

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> =
        groupConnection.listenToRelayStateChanged(relay)

    override fun listenToRelayStateChanged(
        deviceId: String,
        relay: Int
    ): Observable<RelayStateChanged> =
        groupConnection.listenToRelayStateChanged(deviceId, relay)

    /**
     * Registration events are never produced on the local path, so subscribers get an immediate
     * completion with no items.
     */
    override fun listenToRegistration(): Observable<Device> = Observable.empty()

    override fun listenToMessage(): Observable<Triple<String, String, JsonObject>> =
        groupConnection.listenToMessage()

    override fun listenToError(): Observable<Throwable> =
        groupConnection.listenToError()
}
