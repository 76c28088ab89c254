/*
 * Payload with a device id and a download link; timestamp is -1 when omitted.
 */
package com.ralmefen.stomp

class ScreenShot(val deviceId: String, val downloadLink: String, val timestamp: Long = -1) : Payload() {
	override fun toString(): String = "ScreenShot(deviceId='${deviceId}', downloadLink='${downloadLink}', timestamp=${timestamp})"
}
