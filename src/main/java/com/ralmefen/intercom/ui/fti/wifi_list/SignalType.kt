/*
 * Buckets a numeric Wi-Fi strength into four levels, each carrying the drawable id of its icon.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import android.support.annotation.DrawableRes

import com.ralmefen.intercom.R

enum class SignalType(@param:DrawableRes val id: Int) {
  NONE(R.drawable.ic_wifi_0),
  LOW(R.drawable.ic_wifi_1),
  MEDIUM(R.drawable.ic_wifi_2),
  HIGH(R.drawable.ic_wifi_3);

  companion object Util {
    /**
     * Checks upper bounds in order, so 40 fails the 25 test, passes the 50 test and yields MEDIUM.
     */
    fun valueOfSignalStrength(strength: Int): SignalType {
      return when {
          strength <= 25 -> LOW
          strength <= 50 -> MEDIUM
          strength <= 100 -> HIGH
          else -> NONE
      }
    }
  }
}
