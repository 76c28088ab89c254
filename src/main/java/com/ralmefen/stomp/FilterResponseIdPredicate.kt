/*
 * Keeps message triples whose JSON payload holds the given id under response.id.
 */
package com.ralmefen.stomp

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class FilterResponseIdPredicate(private val id: Int) : Predicate<Triple<String, String, JsonObject>> {
    private companion object {
        private const val RESPONSE = "response"
        private const val ID = "id"
    }

    /**
     * asInt also reads numeric strings, so id 7 passes both {"response":{"id":7}} and
     * {"response":{"id":"7"}}; a missing field throws.
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.third[RESPONSE][ID].asInt == id
    }
}
