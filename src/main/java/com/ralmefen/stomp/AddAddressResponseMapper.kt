/*
 * Supplies an RxJava function that turns an incoming Boolean into the RxStomp reply stream for one
 * add-address request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class AddAddressResponseMapper(
        private val requestId: Int,
        private val stomp: RxStomp,
        private val responseType: String,
        private val address: String,
        private val port: Int,
        private val mode: String,
        private val name: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * The result depends only on responseType and requestId, which together select the replies
     * RxStomp hands back.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
