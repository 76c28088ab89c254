/*
 * Bundles several device connections of one type behind one group API and passes each call on to
 * the connections held in a shared bounded queue. Connect, disconnect, token refresh, connection
 * checks and login zip the per-device Boolean streams into one result through arrayBooleanZipper,
 * with non-master devices before master ones. Lookups of users and accounts go only to master
 * devices, while screenshots and relay streams merge the output of all devices. The per-device
 * streams are built from the queue's contents when each method is called, so devices must be added
 * first.
 */
package com.ralmefen.intercom.connection.base

import com.ralmefen.intercom.connection.api.IGroupApi
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_SCREENSHOT_SESSION_OBSERVABLE
import com.ralmefen.intercom.rx.arrayBooleanZipper
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import com.ralmefen.stomp.ScreenShot

import io.reactivex.Observable

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

import timber.log.Timber

interface IGroupConnection<T : IDeviceConnection> : IGroupApi {

    /**
     * The queue has a fixed capacity, so add throws IllegalStateException once it is full.
     */
    val devices: ArrayBlockingQueue<T>

    fun addDeviceConnection(deviceConnection: T): Observable<Boolean> =
        Observable.create { subscriber ->

            try {
                // Runs only on subscription, and it emits the add result; a full queue throws, and
                // that exception goes to onError.
                subscriber.onNext(devices.add(deviceConnection))
                Timber.d("Device Connection added: $deviceConnection")
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }

    fun addDeviceConnections(deviceConnections: List<T>): Observable<Boolean> =
        Observable.create { subscriber ->
            try {
                // addAll inserts one element at a time, so a full queue can keep part of the list
                // while the error is emitted.
                subscriber.onNext(devices.addAll(deviceConnections))
                Timber.d("Device Connections added: $deviceConnections")
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }

    fun clearDeviceConnections(): Observable<Unit> {
        // Unlike the add methods, this clears the queue at call time, not on subscription.
        devices.clear()

        return Observable.just(Unit)
    }

    // Keeps retrying until every device connection succeeds
    fun connect(): Observable<Boolean> = Observable.zip(composeConnect(), arrayBooleanZipper).retry()


    /**
     * The queue is sorted when this is called, so connections added afterwards are not in the zip
     * that retry resubscribes to.
     */
    private fun composeConnect(): Iterable<Observable<Boolean>> = devicesByMasterOrder().map { it.connect() }

    /**
     * sortedBy is stable, and false sorts before true, so queue order holds within the non-master
     * and master groups.
     */
    fun devicesObservable(): Observable<T> = Observable.fromIterable(devicesByMasterOrder())

    // Non-master devices first, master devices last
    private fun devicesByMasterOrder() = devices.sortedBy { it.isMaster }

    /**
     * With no devices, zip gets no sources and completes without emitting.
     */
    fun disconnect(): Observable<Boolean> = Observable.zip(composeDisconnect(), arrayBooleanZipper)


    private fun composeDisconnect(): Iterable<Observable<Boolean>> = devicesByMasterOrder().map { it.disconnect() }

    /**
     * This can emit zero, one or several masters, and each flatMap below merges results from all
     * of them.
     */
    fun master(): Observable<T> = devicesObservable().filter { it.isMaster }


    fun refreshToken(): Observable<Boolean> = Observable.zip(composeRefreshToken(), arrayBooleanZipper)

    private fun composeRefreshToken(): Iterable<Observable<Boolean>> = devicesByMasterOrder().map { it.refreshToken() }


    fun isConnected(): Observable<Boolean> = Observable.zip(composeIsConnected(), arrayBooleanZipper)

    private fun composeIsConnected(): Iterable<Observable<Boolean>> = devicesByMasterOrder().map { it.isConnected() }

    // Logs in to every device connection and zips the results
    override
    fun login(): Observable<Boolean> = Observable.zip(composeLogin(), arrayBooleanZipper)

    private fun composeLogin(): Iterable<Observable<Boolean>> =
        devicesByMasterOrder().map { it.login().throttleWithTimeout(1_000, TimeUnit.MILLISECONDS) }

    override fun loginToMaster(): Observable<Boolean> = master().flatMap { it.login() }

    override fun getUserByNameFromMaster(userName: String): Observable<User> =
        master().flatMap { it.getUserByName(userName) }

    override fun getAccountFromMaster(): Observable<SipAccount> = master().flatMap { it.getAccount() }

    /**
     * Screenshots from all devices are interleaved as they arrive.
     */
    override fun startScreenshots(): Observable<ScreenShot> = Observable.merge(composeScreenshots())

    /**
     * Returns a shared default stream without contacting any device.
     */
    override fun updateScreenshots(): Observable<ScreenshotSession> = DEFAULT_SCREENSHOT_SESSION_OBSERVABLE

    override fun stopScreenshots(): Observable<Boolean> =
        DEFAULT_OBSERVABLE

    private fun composeScreenshots(): Iterable<Observable<ScreenShot>> =
        devicesByMasterOrder().map { it.startScreenshots() }

    override fun openRelay(relay: Int, timeout: Int): Observable<Boolean> =
        Observable.merge(composeOpenRelay(relay, timeout))

    /**
     * Uses plain queue order, not the master ordering.
     */
    private fun composeOpenRelay(relay: Int, timeout: Int): Iterable<Observable<Boolean>> =
        devices.map { it.openRelay(relay, timeout) }

    override fun openRelay(
        deviceId: String,
        relay: Int,
        timeout: Int,
    ): Observable<Boolean> =
        devices.firstOrNull { t -> t.device.id == deviceId }?.openRelay(relay, timeout)
            ?: DEFAULT_ERROR_OBSERVABLE

    override fun getUserByName(userName: String): Observable<User> =
        master().flatMap { it.getUserByName(userName) }

    override fun getAccount(): Observable<SipAccount> = master().flatMap { it.getAccount() }

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> =
        Observable.merge(composeToRelayStateChanged(relay))

    private fun composeToRelayStateChanged(relay: Int): Iterable<Observable<RelayStateChanged>> =
        devices.map { it.listenToRelayStateChanged(relay) }

    override fun listenToRelayStateChanged(
        deviceId: String,
        relay: Int,
    ): Observable<RelayStateChanged> =
        devices.firstOrNull { t -> t.device.id == deviceId }
            ?.listenToRelayStateChanged(relay) ?: Observable.empty()
}
