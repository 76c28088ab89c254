/*
 * Serializable contract shared by the Wi-Fi list rows; viewType holds one of the two constants
 * declared below.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import java.io.Serializable

interface Item : Serializable {
  val ssid: String
  val passwordProtected: Boolean
  val signal: Int
  val viewType: Int
}

const val CUSTOM_ITEM_VIEW_TYPE: Int = 0
const val EMPTY_ITEM_VIEW_TYPE = 1
