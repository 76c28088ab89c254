/*
 * Drops the first two elements of a message triple and returns only its third, the JsonObject.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject
import io.reactivex.functions.Function

object SubscribeAndReceiveExtractor : Function<Triple<String, String, JsonObject>, JsonObject> {
	@Throws(Exception::class)
	override fun apply(it: Triple<String, String, JsonObject>): JsonObject = it.third
}
