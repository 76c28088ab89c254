/*
 * Declares a socket contract generic over the types returned for commands, messages and errors.
 */
package com.ralmefen.websocket

interface WebSocket<S, M, E> {
    fun connect(url: String): S

    fun connect(url: String, headers: Map<String, String>): S

    fun close(): S

    fun send(message: String): S

    fun listenToMessage(): M

    fun listenToError(): E
}
