/*
 * Maps an upstream Boolean to stomp.receiveResponse(topic, responseId), the reply stream for this
 * instance's responseId. The Boolean's value is not read, so true and false give the same stream.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.functions.Function

class LoginResponseFunction(
	private val responseId: Int,
	private val stomp: RxStomp,
	private val topic: String,
	private val username: String,
	private val password: String
) : Function<Boolean, Observable<JsonObject>>{
	@Throws(Exception::class)
	override fun apply(it: Boolean): Observable<JsonObject> {
		return stomp.receiveResponse(topic, responseId)
	}
}
