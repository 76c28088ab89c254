/*
 * Keeps message triples whose first string contains the given type, ignoring case.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class FilterResponseTypePredicate(
        private val type: String
) : Predicate<Triple<String, String, JsonObject>> {
    /**
     * This is a substring match, so type "abc" passes "xABCy".
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.first.contains(type, true)
    }
}
