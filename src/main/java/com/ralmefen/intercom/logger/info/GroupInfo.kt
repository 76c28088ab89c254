/*
 * Turns the current group state into log lines: init asks the injected GroupDao whether a group is
 * selected and reads that group, blocking until each stream emits, then appends the lines under
 * its tag.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.contract.DEFAULT_GROUP
import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.intercom.storage.dao.GroupDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupInfo
@Inject constructor() : StateInfo {

    @Inject
    protected lateinit var dao: GroupDao

    override val tag: String = "GROUP_INFO"
    override val messages: MutableList<String> = mutableListOf()

    override fun init() {
        // Lines are appended and never cleared, so a second init repeats the block. A failed group
        // read logs DEFAULT_GROUP instead, but a failed selection check throws from blockingFirst.
        messages.addAll(
            mutableListOf(
                "----CURRENT GROUP--------------------------------------------",
                "----GROUP----------------------------------------------------",
                "GROUP_SELECTED: " + dao.isCurrentGroupSelected().blockingFirst(),
                "GROUP_DATA: " + dao.readCurrentGroup().onErrorReturnItem(DEFAULT_GROUP).blockingFirst(),
                "-------------------------------------------------------------"
            )
        )
    }
}
