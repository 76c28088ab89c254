/*
 * Keeps message triples whose payload field named by RxStomp.DEVICE_ID equals deviceId exactly.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class FilterSignalDeviceIdPredicate(
        private val deviceId : String
) : Predicate<Triple<String, String, JsonObject>> {
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        // Only the third element is read; the two strings play no part in the test.
        val payload = it.third
        return payload[RxStomp.DEVICE_ID].asString == deviceId
    }
}
