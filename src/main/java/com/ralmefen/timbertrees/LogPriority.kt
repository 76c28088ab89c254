/*
 * Pairs each Android log priority constant with a one-letter label; getDescription turns a raw
 * priority, as the printers receive it, into that letter.
 */
package com.ralmefen.timbertrees

import android.util.Log

enum class LogPriority(val priority: Int, val description: String) {
  VERBOSE(Log.VERBOSE, "V"),
  DEBUG(Log.DEBUG, "D"),
  INFO(Log.INFO, "I"),
  WARN(Log.WARN, "W"),
  ERROR(Log.ERROR, "E"),
  ASSERT(Log.ASSERT, "A");
  companion object {
    fun getDescription(priority: Int): String {
      return valueOfPriority(priority).description
    }

    // Unknown priorities fall back to ERROR
    private fun valueOfPriority(priority: Int): LogPriority {
      val values = LogPriority.values()
      // Scans all six entries and takes the first match, so Log.DEBUG gives "D" while 99 matches
      // none and gives ERROR's "E".
      return values.filter { priority == it.priority }.firstOrNull() ?: ERROR
    }
  }
}
