/*
 * Placeholder row with a blank SSID, no protection and zero signal, tagged with the empty view
 * type instead of the custom one.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import com.ralmefen.cloudcommunication.internal.empty

data class EmptyItem(override val ssid: String = String.empty(),
                     override val passwordProtected: Boolean = false,
                     override val signal: Int = 0,
                     override val viewType: Int = EMPTY_ITEM_VIEW_TYPE) : Item
