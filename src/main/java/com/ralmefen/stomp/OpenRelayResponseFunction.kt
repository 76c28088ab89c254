/*
 * Maps an upstream Boolean to the stream from stomp.receiveResponse(topic, responseId). Only topic
 * and responseId shape the result, and the Boolean's value never changes which stream is returned.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.functions.Function

class OpenRelayResponseFunction(
	private val responseId: Int,
	private val stomp: RxStomp,
	private val topic: String,
	private val relayId: Int,
	private val state: Int,
	private val token: String
) : Function<Boolean, Observable<JsonObject>>{
	@Throws(Exception::class)
	override fun apply(it: Boolean): Observable<JsonObject> {
		return stomp.receiveResponse(topic, responseId)
	}
}
