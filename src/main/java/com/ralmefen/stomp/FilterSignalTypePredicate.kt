package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

/**
 * Passes messages whose first element contains "fint.rpc.signal", ignoring case.
 */
object FilterSignalTypePredicate : Predicate<Triple<String, String, JsonObject>> {
    /**
     * Any topic containing the marker passes, even with a suffix. The payload is never inspected.
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.first.contains("fint.rpc.signal", true)
    }
}
