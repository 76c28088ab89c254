/*
 * Implements CloudTreeConfiguration with just the interface's fields; unlike the cached variant it
 * has no sendInterval.
 */
package com.ralmefen.timber

data class CloudRealTimeTreeConfiguration(
    override val packageSize: Int = 50,
    override val priorities: Set<LogPriority>,
    override val tags: Set<String>,
    override val extras: Map<String, Any>,
    override val dynamicExtras: () -> Map<String, Any>
) : CloudTreeConfiguration {
    companion object Util
}
