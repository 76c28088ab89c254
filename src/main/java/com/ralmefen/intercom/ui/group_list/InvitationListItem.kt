/*
 * Adapts an Invitation to the GroupListItem shape used by the group list. The id comes from the
 * invitation itself, the name from its group, and no role is given.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.restapi.Invitation
import com.ralmefen.restapi.UserRole

data class InvitationListItem(
        override val value: Invitation?
) : GroupListItem<Invitation> {

    override fun groupId(): String? {
        return value?.id
    }

    override fun groupName(): String? {
        return value?.group?.name
    }

    override fun groupRole(): UserRole? {
        return null
    }

    override fun viewType(): Int {
        return super.viewType()
    }

}
