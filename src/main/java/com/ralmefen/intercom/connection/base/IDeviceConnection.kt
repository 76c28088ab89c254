package com.ralmefen.intercom.connection.base

import com.ralmefen.intercom.connection.api.IDeviceApi
import com.ralmefen.restapi.GroupDevice

import io.reactivex.Observable

interface IDeviceConnection : IDeviceApi {

    val isMaster: Boolean

    /**
     * isMaster is read when isMaster() is called, not when the result is subscribed
     * to.
     */
    fun isMaster(): Observable<Boolean> {
        return Observable.just(isMaster)
    }

    val device: GroupDevice

    fun connect() : Observable<Boolean>

    fun isConnected(): Observable<Boolean>

    fun refreshToken(): Observable<Boolean>

    fun disconnect(): Observable<Boolean>

}
