/*
 * Implements CloudTreeConfiguration with one added field, sendInterval, which defaults to
 * DEFAULT_SEND_INTERVAL (60).
 */
package com.ralmefen.timber

data class CloudCachedTreeConfiguration(
    override val packageSize: Int = 50,
    val sendInterval: Long = DEFAULT_SEND_INTERVAL,
    override val priorities: Set<LogPriority>,
    override val tags: Set<String>,
    override val extras: Map<String, Any>,
    override val dynamicExtras: () -> Map<String, Any>
) : CloudTreeConfiguration {
    companion object Util {
        const val DEFAULT_SEND_INTERVAL = 60L
    }
}
