/*
 * Serializable group record; valueOf builds one from an MsState, copying its id, name and version
 * and taking its devices from createGroupDevices.
 */
package com.ralmefen.restapi

import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

data class Group(
    val id: String,
    val name: String?,
    val created: Date,
    val sipData: SipData?,
    val version: Int,
    val devices: List<GroupDevice>,
    val users: List<GroupUser>
) : Serializable {
    companion object {
        /**
         * created is set to the time of the call rather than taken from the state, so two calls on
         * the same state give unequal Group values.
         */
        fun valueOf(value: MsState): Group = Group(
            id = value.groupId,
            name = value.groupName,
            created = DateTime.now().toDate(),
            version = value.groupVersion,
            devices = value.createGroupDevices(),
            users = listOf(
                GroupUser("", DateTime.now().toDate(), UserRole.USER)
            ),
            sipData = null
        )
    }
}
