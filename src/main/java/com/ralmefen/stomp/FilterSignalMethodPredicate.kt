/*
 * Keeps message triples whose JSON payload has the given method string under signal.method.
 */
package com.ralmefen.stomp

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class FilterSignalMethodPredicate(
        private val method: String
) : Predicate<Triple<String, String, JsonObject>> {
    private companion object {
        private const val SIGNAL = "signal"
        private const val METHOD = "method"
    }

    /**
     * The comparison is exact and case-sensitive; a payload lacking signal or method throws rather
     * than returning false.
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.third[SIGNAL][METHOD].asString == method

    }
}
