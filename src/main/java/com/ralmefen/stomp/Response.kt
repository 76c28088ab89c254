/*
 * Pairs a payload version string with a Gson JsonObject payload in a Serializable data class.
 */
package com.ralmefen.stomp

import com.google.gson.JsonObject
import java.io.Serializable

data class Response(val payloadVersion: String, val payload: JsonObject) : Serializable
