/*
 * Supplies an RxJava function that, given a Boolean, returns the RxStomp reply stream for one
 * add-user request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class AddUserResponseMapper(
        private val requestId: Int,
        private val stomp: RxStomp,
        private val responseType: String,
        private val name: String,
        private val email: String,
        private val pin: String,
        private val admin: Boolean,
        private val phone: String,
        private val language: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * Each call asks RxStomp afresh but always passes the same responseType and requestId, so
     * repeated calls on one instance target the same replies.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
