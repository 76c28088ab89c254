/*
 * Serializable record of one device in a group, which can be built from an MsStateDevice.
 */
package com.ralmefen.restapi

import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

data class GroupDevice(
    val id: String,
    val added: Date,
    val isMaster: Boolean
) : Serializable {
    companion object {
        /**
         * The id comes from the device name and added is the time of the call; master defaults to
         * false.
         */
        fun valueOf(value: MsStateDevice, master: Boolean = false): GroupDevice = GroupDevice(
            id = value.name,
            added = DateTime.now().toDate(),
            isMaster = master
        )
    }
}
