/*
 * Placeholder list row shown when no devices are found, with a fixed id.
 */
package com.ralmefen.intercom.ui.fti.device_list

import com.ralmefen.cloudcommunication.internal.empty

data class EmptyItem(
        override val id: String = "EMPTY_ITEM",
        override val name: String = String.empty(),
        override val viewType: Int = EMPTY_ITEM_VIEW_TYPE) : Item
