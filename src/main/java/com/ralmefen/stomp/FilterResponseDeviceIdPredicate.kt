/*
 * Keeps message triples whose JSON payload carries a matching top-level deviceId string.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class FilterResponseDeviceIdPredicate(
        private val deviceId: String
) : Predicate<Triple<String, String, JsonObject>> {

    private companion object {
        private const val DEVICE_ID = "deviceId"
    }

    /**
     * The match is exact and case-sensitive; a payload without the field throws instead of
     * returning false.
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.third[DEVICE_ID].asString == deviceId
    }
}
