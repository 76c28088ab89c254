/*
 * Builds, for one subscription id, a stream of devices: messages on the given topic pass the id
 * predicate, their third element is parsed into Device with the client's Gson, and each is paired
 * with that id.
 */
package com.ralmefen.stomp

import com.ralmefen.restapi.Device
import io.reactivex.Observable
import io.reactivex.functions.Function

class ListenToRegistrationFunction(
	private val topic: String,
	private val stomp: RxStomp
): Function<Int, Observable<Pair<Int, Device>>>{
	@Throws(Exception::class)
	override fun apply(subscriptionId: Int): Observable<Pair<Int, Device>> {
		return stomp.messageSubject
			.filter { it.first == topic }
			.filter(RegistrationIdPredicate(subscriptionId))
			.map(Function { stomp.gson.fromJson(it.third , Device::class.java) })
			.map(RegistrationDevicePairMapper(subscriptionId))
	}
}
