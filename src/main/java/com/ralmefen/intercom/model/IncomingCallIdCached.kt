/*
 * Keeps a Linphone call's id and log timestamp in serializable form.
 */
package com.ralmefen.intercom.model

import org.joda.time.DateTime
import org.linphone.core.LinphoneCall
import java.io.Serializable

data class IncomingCallIdCached(val callId: String, val receivedDate: DateTime) : Serializable {

    companion object Factory {
        fun create(call: LinphoneCall): IncomingCallIdCached {
            // Joda's DateTime(Long) reads the timestamp as milliseconds since the epoch.
            return IncomingCallIdCached(call.callLog.callId, DateTime(call.callLog.timestamp))
        }
    }
}
