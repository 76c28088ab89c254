/*
 * Keeps message triples whose second string equals the decimal form of id.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Predicate

class RegistrationIdPredicate(
        private val id: Int
) : Predicate<Triple<String, String, JsonObject>> {
    /**
     * The strings are compared as text, so for id 42 the string "42" passes but "042" does not.
     */
    override fun test(it: Triple<String, String, JsonObject>): Boolean {
        return it.second == id.toString()
    }
}
