/*
 * Supplies an RxJava function returning the RxStomp reply stream for one GetUserByName request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class GetUserByNameResponseMapper(
        private val requestId: Int,
        private val stomp: RxStomp,
        private val responseType: String,
        private val name: String,
        private val email: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * Replies are selected by responseType and requestId alone; the Boolean argument, name and
     * email do not change them.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
