/*
 * Defines an RPC client: implementations supply the transport, a Gson instance and an id counter,
 * while resolveMessage turns a received JSON object into either an error response or the requested
 * response type.
 */
package com.ralmefen.rpc.core

import com.github.salomonbrys.kotson.contains
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * RPC consumer.
 */
interface RpcClient {

    /**
     * Disconnect
     *
     * @return flag if disconnect is successful
     */
    fun disconnect(): Observable<Boolean>

    var nextId: Int

    fun nextId(): Int {
        // Increments before returning, so a counter starting at 0 yields 1 first.
        nextId++
        return nextId
    }

    fun <T : Response<out Serializable>> send(
            request: Request<out Serializable>,
            responseClass: KClass<T>
    ): Observable<Response<Serializable>>

    /**
     * Parsing runs only when the Observable is subscribed, and a Gson exception arrives as
     * onError.
     */
    fun <T : Response<out Serializable>> resolveMessage(jsonObject: JsonObject, responseClass: Class<T>): Observable<Response<Serializable>> = Observable.fromCallable<Response<Serializable>> {
        // Any object with an error member becomes an ErrorResponse, whatever responseClass is.
        if (jsonObject.contains(ERROR_ELEMENT)) {
            gson.fromJson<ErrorResponse>(jsonObject) as Response<Serializable>
        } else {
            gson.fromJson(jsonObject, responseClass) as Response<Serializable>
        }
    }

    /**
     * resolveMessage reads this, so it must be set before any message is resolved.
     */
    var gson: Gson

    companion object Util {
        const val ID_ELEMENT = "id"
        const val METHOD_ELEMENT = "method"
        const val ERROR_ELEMENT = "error"
        const val RESULT_ELEMENT = "result"


        val simpleResponseKClass = SimpleResponse::class
    }
}
