/*
 * View-type codes for list rows; EmptyItem uses 1 by default.
 */
package com.ralmefen.intercom.ui.fti.device_list

const val CUSTOM_ITEM_VIEW_TYPE = 0
const val EMPTY_ITEM_VIEW_TYPE = 1
