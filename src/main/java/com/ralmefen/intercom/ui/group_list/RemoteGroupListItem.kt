/*
 * Adapts a possibly null remote Group for the group list, reporting zero devices when the group is
 * absent.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.restapi.Group
import com.ralmefen.restapi.UserRole

data class RemoteGroupListItem(override val value: Group?) : DeviceInfo, GroupListItem<Group> {
    override fun groupId() = value?.id

    override fun groupName() = value?.name

    /**
     * Returns ADMIN if any member has the admin role, and USER otherwise, including when the group
     * is null.
     */
    override fun groupRole(): UserRole? {
        return value
            ?.users
            ?.firstOrNull { it.role == UserRole.ADMIN }
            ?.role ?: UserRole.USER
    }

    override fun devicesCount(): Int {
        return value?.devices?.size ?: 0
    }
}
