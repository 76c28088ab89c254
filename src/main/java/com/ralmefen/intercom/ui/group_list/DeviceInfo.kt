/*
 * Marks a list item that can report its device count.
 */
package com.ralmefen.intercom.ui.group_list

interface DeviceInfo {
    fun devicesCount() : Int
}
