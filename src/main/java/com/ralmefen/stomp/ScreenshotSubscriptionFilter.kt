/*
 * Keeps triples whose second element's text equals the subscription id as decimal text. For
 * example, id 7 matches "7" but not "07".
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject
import io.reactivex.functions.Predicate

class ScreenshotSubscriptionFilter(private val subscriptionId: Int) : Predicate<Triple<String, String, JsonObject>> {
	@Throws(Exception::class)
	override fun test(it: Triple<String, String, JsonObject>): Boolean = it.second.toString() == subscriptionId.toString()
}
