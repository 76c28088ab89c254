/*
 * Passes the group name and the flow start through to the shared FtiFlowModel, so this class holds
 * no state of its own.
 */
package com.ralmefen.intercom.ui.fti.group_name

import com.ralmefen.intercom.ui.fti.FtiFlowModel
import javax.inject.Inject

class GroupNameModel
@Inject
constructor(
    private val ftiFlowModel: FtiFlowModel
) : GroupNameContract.Model {

    override var groupName: String
        get() = ftiFlowModel.groupName
        set(value) {
            ftiFlowModel.groupName = value
        }

    override fun startFlow() {
        ftiFlowModel.start()
    }
}
