/*
 * Serializable data-class copy of any IncomingCall, built through Factory.create.
 */
package com.ralmefen.intercom.model

import org.joda.time.DateTime

data class IncomingCallCached(override val displayName: String,
                              override val deviceId: String,
                              override val domain: String,
                              override val groupId: String,
                              override val receivedDate: DateTime) : IncomingCall {

    companion object Factory {
        /**
         * The constructor takes displayName first and groupId fourth, unlike the interface order,
         * so these positional arguments must keep this order.
         */
        fun create(call: IncomingCall): IncomingCallCached =
                IncomingCallCached(call.displayName, call.deviceId, call.domain, call.groupId, call.receivedDate)
    }

}
