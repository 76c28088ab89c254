/*
 * Copies a Linphone call's remote address and log timestamp into an IncomingCall with a group id,
 * reading each value once at construction.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty

import org.joda.time.DateTime
import org.linphone.core.LinphoneCall

class LocalIncomingCall(
    call: LinphoneCall,
    override val groupId: String
) : IncomingCall {

    override val displayName: String = call.remoteAddress?.displayName ?: String.empty()

    override val deviceId: String = call.remoteAddress?.userName ?: String.empty()

    override val domain: String = call.remoteAddress?.domain ?: String.empty()

    /**
     * With no call log the current time is used, and millis are dropped, so 10:15:07.842 becomes
     * 10:15:07.000.
     */
    override val receivedDate: DateTime = (call.callLog?.timestamp?.let { DateTime(it) } ?: DateTime.now())
        .withMillisOfSecond(0)

    override fun toString(): String {
        return "LocalIncomingCall(displayName='$displayName', deviceId='$deviceId', domain='$domain', groupId='$groupId', receivedDate='$receivedDate', isActive='${isActive()}')"
    }
}
