package com.ralmefen.stomp

/**
 * A device login reply that RxStomp could not read as a token. Like StompConnectionException it
 * extends Throwable directly.
 */
class StompLoginException(message: String, cause: Throwable) : Throwable(message, cause)
