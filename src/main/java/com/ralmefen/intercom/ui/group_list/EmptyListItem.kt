/*
 * Placeholder row for the group list; its view type 1 makes GroupListAdapter inflate the
 * empty-list layout.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.intercom.extension.empty
import com.ralmefen.restapi.UserRole
import java.io.Serializable

data class EmptyListItem(override val value: Serializable? = null) : GroupListItem<Serializable> {
    override fun groupId(): String? {
        return String.empty()
    }

    override fun groupName(): String? {
        return String.empty()
    }

    override fun groupRole(): UserRole? {
        return null
    }

    /**
     * Must stay 1 to match the adapter's check.
     */
    override fun viewType(): Int {
        return 1
    }
}
