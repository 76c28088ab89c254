/*
 * Emits the integer at response.result of a JSON element once, then completes. For example,
 * {"response":{"result":5}} emits 5.
 */
package com.ralmefen.stomp

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ResolverResponseToInt(
	private val element: JsonElement
) : ObservableOnSubscribe<Int>{
	override fun subscribe(emitter: ObservableEmitter<Int>) {
		// Any exception from the lookup or the int conversion goes to onError.
		try {
			emitter.onNext(element["response"]["result"].asInt)
			emitter.onComplete()
		} catch (ex: Exception) {
			emitter.onError(ex)
		}
	}
}
