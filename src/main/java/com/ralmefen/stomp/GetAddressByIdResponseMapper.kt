/*
 * Supplies an RxJava function returning the RxStomp reply stream for one GetAddressById request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class GetAddressByIdResponseMapper(
        private val requestId: Int,
        private val stomp: RxStomp,
        private val responseType: String,
        private val address: String,
        private val addressId: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * Replies are selected by responseType and requestId alone; the Boolean argument does not
     * change them.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
