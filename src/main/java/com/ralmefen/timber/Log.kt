/*
 * Represents one log entry as a timestamp, message and extras map; createLog stamps the current
 * time and merges priority, optional tag and optional exception into the caller's extras before
 * building it.
 */
package com.ralmefen.timber

import java.io.Serializable

import org.joda.time.DateTime

data class Log(val date: DateTime, val message: String, val extras: Map<String, Any>) : Serializable {

    fun <T> extraValue(extra: ExtraType): T? {
        // The cast is unchecked, so a mismatched T fails only where the result is used.
        return extras[extra.name] as T?
    }

    companion object Factory {
        fun createLog(extras: Map<String, Any>, priority: Int, message: String, tag: String?, exception: Throwable?): Log {
            val time = DateTime.now()
            val finalExtras = buildExtras(extras, priority, tag, exception)
            return Log(time, message, finalExtras)
        }

        private fun buildExtras(extras: Map<String, Any>, priority: Int, tag: String?, exception: Throwable?): Map<String, Any> {
            // Priority, tag and exception entries overwrite same-named caller extras; an unknown
            // priority such as 9 is stored as ERROR.
            val finalExtras = extras.plus(ExtraType.PRIORITY.extra(LogPriority.valueOfPriority(priority))).toMutableMap()
            if (tag != null) {
                ExtraType.TAG.extra(tag).let {
                    finalExtras[it.first] = it.second
                }
            }
            if (exception != null) {
                ExtraType.EXCEPTION.extra(exception).let {
                    finalExtras[it.first] = it.second
                }
            }
            return finalExtras
        }
    }
}
