/*
 * Holds a push message's data as key-value entries and presents them as an incoming call. It is
 * built from a map or from a Bundle filtered to five known keys, and its properties read the
 * entries lazily on first use.
 */
package com.ralmefen.intercom.model

import android.os.Bundle
import org.joda.time.DateTime

data class FirebaseIncomingCall(
    val content: List<DataEntry> = emptyList()
): IncomingCall {

    companion object {

        const val DATA_FROM_FRIENDLY_NAME = "fromFriendlyName"
        const val DATA_TIMESTAMP = "timestamp"
        const val DATA_SRC_USER = "srcUser"
        const val DATA_GROUP = "group"
        const val DATA_NOTIFICATION_TYPE = "notificationType"

        private val keySet = arrayOf(DATA_FROM_FRIENDLY_NAME, DATA_SRC_USER, DATA_TIMESTAMP, DATA_GROUP, DATA_NOTIFICATION_TYPE)

        fun create(data: Map<String, Any>?) = FirebaseIncomingCall(data?.map { DataEntry(it.key, it.value) } ?: emptyList())

        /**
         * Only keys in keySet are kept, and a null Bundle yields a call with empty content.
         */
        fun create(bundle: Bundle?) = create(bundle?.keySet()?.filter { keySet.contains(it) }?.map { it to bundle.get(it) }?.toMap())
    }

    override val displayName: String
            by lazy { getEntryValue(DATA_FROM_FRIENDLY_NAME) as String }
    override val deviceId: String
            by lazy { getEntryValue(DATA_SRC_USER) as String }
    override val domain: String
            by lazy { getEntryValue(DATA_GROUP) as String }
    override val groupId: String
            by lazy { getEntryValue(DATA_GROUP) as String }
    /**
     * The timestamp is parsed from its string form as epoch milliseconds and truncated to whole
     * seconds, so 1500 becomes 1000.
     */
    override val receivedDate: DateTime
            by lazy { DateTime(getEntryValue(DATA_TIMESTAMP).toString().toLong()).withMillisOfSecond(0) }

    val isNotEmpty get() = content.isNotEmpty()

    /**
     * Throws if the key is missing or appears twice, so a lazy property fails on first access when
     * content is incomplete.
     */
    private fun getEntryValue(key: String) = content.single { it.key == key }.value

    override fun toString() = "FirebaseIncomingCall(displayName='$displayName', deviceId='$deviceId', domain='$domain', groupId='$groupId', receivedDate='$receivedDate', isActive='${isActive()}')"
}
