/*
 * Callbacks for open, close, errors and messages with topic and subscription id.
 */
package com.ralmefen.stomp

interface StompListener {
	fun onOpen()
	fun onMessage(topic: String, subscriptionId: String, message: String)
	fun onClose()
	fun onError(exception: Throwable)
}
