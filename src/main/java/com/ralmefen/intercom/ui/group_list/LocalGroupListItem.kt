/*
 * Adapts a Group to a list row that also reports device information, and every accessor handles a
 * null group.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.restapi.Group
import com.ralmefen.restapi.UserRole

data class LocalGroupListItem(
        override val value: Group?
) : DeviceInfo, GroupListItem<Group> {

    override fun groupId(): String? {
        return value?.id
    }

    override fun groupName(): String? {
        return value?.name
    }

    /**
     * Returns ADMIN when any user in the group has that role, and USER otherwise, including when
     * the group or its user list is null.
     */
    override fun groupRole(): UserRole? {
        return value
                ?.users
                ?.firstOrNull { user -> user.role == UserRole.ADMIN }
                ?.role ?: UserRole.USER
    }

    /**
     * Returns zero when the group or its device list is null.
     */
    override fun devicesCount(): Int {
        return value?.devices?.size ?: 0
    }

    override fun viewType(): Int {
        return super.viewType()
    }

}
