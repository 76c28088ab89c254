package com.ralmefen.intercom.connection.base

import com.ralmefen.intercom.connection.api.IDeviceApi
import com.ralmefen.restapi.GroupDevice

import io.reactivex.Observable

interface IDeviceConnection : IDeviceApi {

    fun isMasterDevice(): Boolean

    /**
     * isMasterDevice() is evaluated when isMaster() is called, not when the result is subscribed
     * to.
     */
    fun isMaster(): Observable<Boolean> {
        return Observable.just(isMasterDevice())
    }

    fun getDevice(): GroupDevice

    fun connect() : Observable<Boolean>

    fun isConnected(): Observable<Boolean>

    fun refreshToken(): Observable<Boolean>

    fun disconnect(): Observable<Boolean>

}
