/*
 * Extracts the JSON payload from a message triple and drops its two strings.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Function

object ResponseBodyMapper : Function<Triple<String, String, JsonObject>, JsonObject> {
    /**
     * The payload object itself is returned, so later changes to it show in the triple as well.
     */
    override fun apply(it: Triple<String, String, JsonObject>): JsonObject {
        return it.third
    }
}
