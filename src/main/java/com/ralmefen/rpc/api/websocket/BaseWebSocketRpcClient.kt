/*
 * Runs JSON-RPC over the injected RxWebSocket. Gson serializes each request, and the request's id
 * is used to pick its reply out of the incoming frames. Every text frame is parsed into a
 * JsonObject. That one stream feeds both the per-request reply filter and the public
 * listenToMessage stream. nextId and gson are exposed through the RpcClient interface.
 */
package com.ralmefen.rpc.api.websocket

import com.ralmefen.rpc.core.Request
import com.ralmefen.rpc.core.Response
import com.ralmefen.rpc.core.RpcClient
import com.ralmefen.rpc.core.empty
import com.ralmefen.websocket.RxWebSocket
import com.github.salomonbrys.kotson.contains
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import java.io.Serializable
import javax.inject.Inject
import kotlin.Triple
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import timber.log.Timber

open class BaseWebSocketRpcClient :RpcClient {

    @Inject override lateinit var gson: Gson
    @Inject lateinit var webSocket: RxWebSocket
    override var nextId: Int = 0
    private var currentUrl: String?=null

    /**
     * currentUrl is set only when connect completes, so a failed connect leaves the previous value
     * in place.
     */
    fun connect(url: String): Observable<Boolean> = webSocket.connect(url).doOnComplete{currentUrl =url}

    override fun disconnect(): Observable<Boolean>  = webSocket.close()

    fun isConnected(): Observable<Boolean> = webSocket.isConnected()

    override fun <T : Response<out Serializable>> send(request: Request<out Serializable>, responseClass: KClass<T>): Observable<Response<Serializable>>{
        // The reply listener is connected before the request is sent, so an early reply is not lost.
        val reply = listenToMessageById(request.id).replay()
        // Observable.using connects the replayed listener when a subscriber arrives and disposes
        // it when that subscription ends, so each send's listener lives no longer than its caller.
        return Observable.using({ reply.connect() }, { gson.toJson(request)
                .let { webSocket.send(it)}
                .flatMap {
                    // When webSocket.send emits false, the result completes without any response,
                    // and using still disposes the reply listener.
                    if (it){
                        reply
                                .flatMap { resolveMessage(it, responseClass.javaObjectType) }
                                .doOnNext { Timber.d("Request: $request\nResponse: $it") }
                    }
                    else { Observable.empty<Response<Serializable>>()}
                } }, { it.dispose() })
    }

    // Only replies (result or error) carrying the given request id
    protected fun listenToMessageById(id: Int): Observable<JsonObject> {
        return listenToMessageAsJsonObject()
                .filter { it.contains("id") &&  it["id"].asInt == id }
                .filter { it.contains("error") || it.contains("result") }
    }

    protected fun listenToMessageAsJsonObject(): Observable<JsonObject>{
        // Each frame is first parsed as a generic element so that JSON null frames can be dropped
        // before they are converted to JsonObject.
        return webSocket.listenToMessage()
                .map { gson.fromJson<JsonElement>(it) }
                .filter { ! it.isJsonNull }
                .map { gson.fromJson<JsonObject>(it) }
    }

    fun listenToMessage(): Observable<Triple<String,String,JsonObject>> {
        // The Triple holds the method name (empty for replies, which carry no "method"), an
        // always-empty second slot, and the whole object.
        return listenToMessageAsJsonObject().map { Triple(if(it.contains("method")) it["method"].asString else String.empty(),String.empty(),it) }
    }

    fun listenToError(): Observable<Throwable> = webSocket.listenToError()
}
