/*
 * Gathers locally found intercom device connections into one singleton group that holds at most 25
 * of them. It combines each connection's message and error streams into a single stream of each
 * kind. It builds the current Group by restarting discovery and keeping only the master device
 * whose group id matches the stored current group. Each merged stream covers only the devices
 * present when it is requested.
 */
package com.ralmefen.intercom.connection.local

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder
import com.ralmefen.intercom.connection.base.IDeviceConnection
import com.ralmefen.intercom.connection.base.IGroupConnection
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.util.helper.LocalDevicesHelper
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.restapi.StateType
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import com.ralmefen.stomp.ScreenShot
import com.google.gson.JsonObject
import io.reactivex.Observable
import java.util.concurrent.ArrayBlockingQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Triple

@Singleton
class LocalGroupConnection @Inject constructor(
        private val intercomFinder: RxIntercomFinder,
        private val localDevicesHelper: LocalDevicesHelper,
        private val groupDao: GroupDao)
    : IGroupConnection<LocalDeviceConnection> {

    /**
     * The queue is thread-safe, so the forEach loops below can run while connections are added
     * from elsewhere.
     */
    override val devices = ArrayBlockingQueue<LocalDeviceConnection>(25)

    /**
     * The returned stream completes at once without emitting, so local registration events never
     * arrive.
     */
    override fun listenToRegistration() = Observable.empty<Device>()

    override fun addDeviceConnection(deviceConnection: LocalDeviceConnection): Observable<Boolean> = super.addDeviceConnection(deviceConnection)

    /**
     * Devices added after this call are not in the returned stream. With no devices, the merge of
     * an empty list completes immediately.
     */
    fun listenToMessage(): Observable<Triple<String, String, JsonObject>> = Observable.merge(composeMessages())

    private fun composeMessages() = arrayListOf<Observable<Triple<String, String, JsonObject>>>().run {
        devices.forEach { add(it.listenToMessage()) }
        this
    }

    fun listenToError(): Observable<Throwable> = Observable.merge(composeError())

    /**
     * This mirrors composeMessages and is built once per listenToError call.
     */
    private fun composeError() = arrayListOf<Observable<Throwable>>().run {
        devices.forEach { add(it.listenToError()) }
        this
    }

    // Restarts discovery and emits the master device of the current group as a Group
    override fun getGroup() = groupDao.readCurrentGroup().flatMap { (groupId) ->
        intercomFinder.stop()
                .onErrorReturnItem(false)
                .flatMap { intercomFinder.startWithRetry() }
                .flatMap { intercomFinder.listenToFound() }
                .flatMap(localDevicesHelper::resolveNsdServiceWithStoreInCache)
                .filter { it.state == StateType.MASTER }
                .filter { it.groupId == groupId }
                .map { Group.valueOf(it) }
    }
}
