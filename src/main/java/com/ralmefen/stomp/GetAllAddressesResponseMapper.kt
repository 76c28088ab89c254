/*
 * Supplies an RxJava function returning the RxStomp reply stream for one GetAllAddresses request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class GetAllAddressesResponseMapper(
        private val requestId: Int,
        private val stomp: RxStomp,
        private val responseType: String,
        private val address: String,
        private val addressType: String,
        private val filter: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * Replies are selected by responseType and requestId alone; the Boolean argument, the address
     * type and the filter do not change them.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
