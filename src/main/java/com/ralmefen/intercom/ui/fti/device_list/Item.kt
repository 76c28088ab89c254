/*
 * Contract for list rows, giving id, name and view type.
 */
package com.ralmefen.intercom.ui.fti.device_list

import java.io.Serializable

interface Item : Serializable {
    val id: String
    val name: String
    val viewType: Int
}
