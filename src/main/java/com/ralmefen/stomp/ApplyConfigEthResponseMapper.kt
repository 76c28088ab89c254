/*
 * Supplies an RxJava function returning the RxStomp reply stream for one ApplyConfigEth request.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.functions.Function

class ApplyConfigEthResponseMapper(
    private val requestId: Int,
    private val stomp: RxStomp,
    private val responseType: String,
    private val timeout: Int,
    private val config: String
) : Function<Boolean, Observable<JsonObject>> {
    /**
     * Replies are selected by responseType and requestId alone; the Boolean argument does not
     * change them.
     */
    override fun apply(it: Boolean): Observable<JsonObject> {
        return stomp.receiveResponse(responseType, requestId)
    }
}
