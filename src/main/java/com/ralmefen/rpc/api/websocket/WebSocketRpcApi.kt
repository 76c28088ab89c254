/*
 * Turns incoming websocket RPC messages into a stream of state changes for one relay. Messages
 * whose first element is the relay state method have the "params" of their third element parsed
 * into RelayStateChanged. Results for other relays are dropped. The factory assigns webSocket and
 * gson after construction.
 */
package com.ralmefen.rpc.api.websocket

import com.ralmefen.rpc.api.BaseRpcApi
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.websocket.RxWebSocket
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import javax.inject.Inject

class WebSocketRpcApi @Inject constructor() : BaseWebSocketRpcClient(), BaseRpcApi {
    override var nextId: Int = 0

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> {
        return listenToMessage()
                .filter { it.first == "com.ralmefen.intercom.relay.stateChanged" }
                .map { it.third }
                .flatMap { response: JsonObject ->
                    Observable.create<RelayStateChanged> { emitter: ObservableEmitter<RelayStateChanged> ->
                        try {
                            // If gson is null or parsing fails, the exception goes to onError, and
                            // flatMap passes that error on, ending the returned stream.
                            emitter.onNext(gson!!.fromJson<RelayStateChanged>(response.get("params"), RelayStateChanged::class.java))
                            emitter.onComplete()
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }
                .filter { it.relay == relay }
    }

    companion object Factory {
        fun create(webSocket: RxWebSocket, gson: Gson): WebSocketRpcApi {
            return WebSocketRpcApi().also { api ->
                api.webSocket = webSocket
                api.gson = gson
            }
        }
    }
}
