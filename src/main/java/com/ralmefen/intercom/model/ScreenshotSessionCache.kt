/*
 * Pairs a screenshot session with the time it was stored and a key, and reports whether it is
 * still within the session's ttl. Age is counted in seconds from date until now.
 */
package com.ralmefen.intercom.model

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.restapi.ScreenshotSession
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber
import java.io.Serializable

data class ScreenshotSessionCache(
  val date: DateTime = DateTime.now(),
  val key: String = String.empty(),
  val session: ScreenshotSession
) : Serializable {

  private companion object Util {
    fun isActive(dateTime: DateTime, timeToLive: Int): Boolean {
      // Joda counts whole seconds only, so 30.9 s counts as 30; a date in the future gives a
      // negative count.
      val diff = Seconds.secondsBetween(dateTime, DateTime.now())
      val diffSeconds = diff.seconds
      // Inclusive bound: a date stored 30 s ago with ttl 30 is still active, and at 31 s it is
      // not.
      return diffSeconds <= timeToLive
    }

    fun isNotActive(dateTime: DateTime, timeToLive: Int) = !isActive(dateTime, timeToLive)
  }

  /**
   * Writes a debug log line on every call; isNotActive does not log.
   */
  fun isActive(): Boolean =
    isActive(date, session.ttl)
    .also { Timber.d("Session is active: $it, $session") }

  fun isNotActive(): Boolean =
    isNotActive(date, session.ttl)

}
