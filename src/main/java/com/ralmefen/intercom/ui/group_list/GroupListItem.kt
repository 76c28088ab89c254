/*
 * Declares a serializable list entry that exposes a group's name, role, id and view type, with the
 * custom item type as default.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.restapi.UserRole
import java.io.Serializable

interface GroupListItem<out T : Serializable> : Serializable {

    val value: T?

    fun groupName(): String?

    fun groupRole(): UserRole?

    fun groupId(): String?

    fun viewType() = CUSTOM_ITEM_VIEW_TYPE

}

const val CUSTOM_ITEM_VIEW_TYPE = 0
const val EMPTY_ITEM_VIEW_TYPE = 1
