/*
 * Contract for the group-name wizard step: the view can open the device list, and the presenter
 * and model both start the flow.
 */
package com.ralmefen.intercom.ui.fti.group_name

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract

interface GroupNameContract {

    interface View : ApplicationMvpContract.View {

        fun navigateToDeviceList()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {

        fun startFlow()
    }

    interface Model : ApplicationMvpContract.Model {
        var groupName: String
        fun startFlow()
    }
}
