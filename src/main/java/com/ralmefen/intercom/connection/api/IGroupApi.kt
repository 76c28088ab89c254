/*
 * Extends the device API for a group: some calls name the master, some take a deviceId, and
 * further streams report device registrations and the group.
 */
package com.ralmefen.intercom.connection.api

import com.ralmefen.restapi.Device
import com.ralmefen.restapi.Group
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User

import io.reactivex.Observable

interface IGroupApi : IDeviceApi {

    fun getAccountFromMaster(): Observable<SipAccount>

    fun loginToMaster(): Observable<Boolean>

    /**
     * Overloads the inherited openRelay with a deviceId, so one group object can target each
     * device.
     */
    fun openRelay(deviceId: String, relay: Int, timeout: Int): Observable<Boolean>

    fun getUserByNameFromMaster(userName: String): Observable<User>

    fun listenToRelayStateChanged(deviceId: String, relay: Int): Observable<RelayStateChanged>

    fun listenToRegistration(): Observable<Device>

    fun getGroup(): Observable<Group>
}
