/*
 * Describes a received call and when it arrived. isActive treats the call as live for 30 seconds
 * after receivedDate.
 */
package com.ralmefen.intercom.model

import org.joda.time.DateTime
import java.io.Serializable

interface IncomingCall : Serializable {

    val groupId: String
    val displayName: String
    val deviceId: String
    val domain: String
    val receivedDate: DateTime

    fun isActive(): Boolean = receivedDate.isAfter(DateTime.now().minusSeconds(30))
}
