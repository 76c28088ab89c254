/*
 * A Throwable whose possibly null message goes straight to the Throwable constructor.
 */
package com.ralmefen.stomp

class StompConnectionException(override val message: String?) : Throwable(message)
