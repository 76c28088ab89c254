/*
 * Wraps an AccessPoint as a network list row whose Item fields default to values taken from it.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.SecurityType

data class WiFiItem(val value: AccessPoint,
                    override val ssid: String = value.ssid,
                    override val passwordProtected: Boolean = (value.type == SecurityType.WPA_PSK),
                    override val signal: Int = value.strength,
                    override val viewType: Int = CUSTOM_ITEM_VIEW_TYPE) : Item {

  /**
   * Reads value.strength, not the signal property, so a signal overridden in the constructor
   * leaves the icon unchanged.
   */
  fun signal():SignalType =  SignalType.valueOfSignalStrength(value.strength)

  // Networks are considered the same when their SSIDs match
  override fun equals(other: Any?): Boolean = other is WiFiItem && ssid == other.ssid

  /**
   * Hashes only the SSID to stay consistent with equals.
   */
  override fun hashCode(): Int = ssid.hashCode()

}
