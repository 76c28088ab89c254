package com.ralmefen.intercom.connection.base

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface IConnection {

    fun listenToMessage(): Observable<Triple<String, String, JsonObject>>

    fun connect(): Observable<Boolean>

    fun isConnected(): Observable<Boolean>

    fun refreshToken(): Observable<Boolean>

    fun disconnect(): Observable<Boolean>

    fun listenToError() : Observable<Throwable>

    fun reconnect(): Observable<Boolean> {
        // zip subscribes to both sources up front, so connect does not wait for disconnect to
        // finish. It emits true only when both emit true.
        return Observable.zip(disconnect(), connect(), BiFunction { disconnect, connect ->
            connect && disconnect
        })
    }

}
