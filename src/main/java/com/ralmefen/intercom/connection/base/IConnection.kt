package com.ralmefen.intercom.connection.base

import com.google.gson.JsonObject

import io.reactivex.Observable

interface IConnection {

    fun listenToMessage(): Observable<Triple<String, String, JsonObject>>

    fun connect(): Observable<Boolean>

    fun isConnected(): Observable<Boolean>

    fun refreshToken(): Observable<Boolean>

    fun disconnect(): Observable<Boolean>

    fun listenToError() : Observable<Throwable>

    fun reconnect(): Observable<Boolean> {
        // connect is subscribed only after disconnect emits, so it waits for disconnect to
        // finish. It emits true only when both emit true.
        return disconnect().concatMap { disconnect ->
            connect().map { connect -> connect && disconnect }
        }
    }

}
