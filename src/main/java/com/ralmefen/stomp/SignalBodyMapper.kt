package com.ralmefen.stomp

import com.google.gson.JsonObject

import io.reactivex.functions.Function

/**
 * Maps a message triple to its JSON payload
 */
object SignalBodyMapper : Function<Triple<String, String, JsonObject>, JsonObject> {
    /**
     * This returns the same JsonObject instance carried in the triple. The other two elements are
     * discarded.
     */
    override fun apply(it: Triple<String, String, JsonObject>): JsonObject {
        return it.third
    }
}
