/*
 * Declares the client calls to the intercom's remote procedures. Each returns an RxJava
 * Observable, so the caller subscribes for the outcome instead of blocking. Every call except
 * login and listenToRelayStateChanged takes the auth token as its last argument. Results come back
 * as a generic Response holding a Serializable, which callers must cast to the concrete payload
 * type. listenToRelayStateChanged is the one stream that emits typed RelayStateChanged values
 * directly.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Response

import io.reactivex.Observable

import java.io.Serializable

interface RpcApi {
    /**
     * Takes a user name and password instead of a token, so it can be called before any token
     * exists.
     */
    fun login(userName: String, userPassword: String): Observable<Response<Serializable>>

    /**
     * Takes the current token as its only argument.
     */
    fun refreshToken(token: String): Observable<Response<Serializable>>

    fun getDevice(bluetoothId: String, token: String): Observable<Response<Serializable>>

    fun startScan(timeout: Int, token: String): Observable<Response<Serializable>>

    fun stopScan(token: String): Observable<Response<Serializable>>

    fun pairDevice(bluetoothId: String, token: String): Observable<Response<Serializable>>

    fun unpairDevice(bluetoothId: String, token: String): Observable<Response<Serializable>>

    fun proximityCalibrate(bluetoothId: String, token: String): Observable<Response<Serializable>>

    fun provideCode(code: String, token: String): Observable<Response<Serializable>>

    fun getDevices(token: String): Observable<Response<Serializable>>

    fun getStateWlan(token: String): Observable<Response<Serializable>>

    fun getAccessPoints(token: String): Observable<Response<Serializable>>

    /**
     * Takes a WlanConfig object alongside the ssid, while setStaticIpV4 takes its settings as
     * loose fields.
     */
    fun setActiveAccessPoint(ssid: String, config: WlanConfig, token: String): Observable<Response<Serializable>>

    fun applyConfigWlan(timeout: Int, token: String): Observable<Response<Serializable>>

    fun disconnectWlan(token: String): Observable<Response<Serializable>>

    fun getStateEth(token: String): Observable<Response<Serializable>>

    fun setDhcpIPv4(token: String): Observable<Response<Serializable>>

    /**
     * dns is an array, so several resolver addresses can be passed in one call. Address, mask and
     * gateway are plain strings with no format enforced at this level.
     */
    fun setStaticIpV4(address: String, mask: String, gateway: String, dns: Array<String>, token: String): Observable<Response<Serializable>>

    fun applyConfigEth(timeout: Int, token: String): Observable<Response<Serializable>>

    fun disconnectEth(token: String): Observable<Response<Serializable>>

    fun getRssi(bluetoothId: String, token: String): Observable<Response<Serializable>>

    fun getSipAccount(token: String): Observable<Response<Serializable>>

    fun getLocalSipAccountCredentials(token: String): Observable<Response<Serializable>>

    fun getAddressById(addressId: String, token: String): Observable<Response<Serializable>>

    /**
     * Has the same argument shape as addAddress, but that method names its key id while this one
     * names it addressId.
     */
    fun modifyAddress(addressId: String, ringPosition: Int, userName: String, token: String): Observable<Response<Serializable>>

    fun getAllAddresses(sortBy: String, pattern: String, token: String): Observable<Response<Serializable>>

    fun addAddress(id: String, ringPosition: Int, userName: String, token: String): Observable<Response<Serializable>>

    fun removeAddress(addressId: String, token: String): Observable<Response<Serializable>>

    fun exitRecoveryMode(token: String): Observable<Response<Serializable>>

    /**
     * Has the same six arguments, in the same order, as updateUser. Since localPassword and pin
     * are both String, the compiler will not catch the two being swapped.
     */
    fun addUser(userName: String, localPassword: String, pin: String, isAdmin: Boolean, uuid: String, token: String): Observable<Response<Serializable>>

    fun getUserByName(userName: String, token: String): Observable<Response<Serializable>>

    fun updateUser(userName: String, localPassword: String, pin: String, isAdmin: Boolean, uuid: String, token: String): Observable<Response<Serializable>>

    fun registerDevice(uuid: String, token: String): Observable<Response<Serializable>>

    /**
     * timeout is a bare Int whose unit this interface does not fix.
     */
    fun openRelay(relay: Int, timeout: Int, token: String): Observable<Response<Serializable>>

    /**
     * Emits events for one relay number with no Response wrapper and no token, unlike the
     * request-style calls.
     */
    fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged>

    fun setDeviceName(name: String, token: String): Observable<Response<Serializable>>

    fun setDeviceId(id: String, token: String): Observable<Response<Serializable>>

    /**
     * framerate is a plain Int with no range enforced here. hdr and dewarping are set together in
     * the same call.
     */
    fun setVideoOptions(hdr: Boolean, dewarping: Boolean, framerate: Int, token: String): Observable<Response<Serializable>>

    fun getCredentials(token: String): Observable<Response<Serializable>>
}
