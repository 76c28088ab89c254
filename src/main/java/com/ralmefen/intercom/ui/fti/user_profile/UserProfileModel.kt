/*
 * Holds no state: the user name is read from and written straight to the injected FtiFlowModel.
 */
package com.ralmefen.intercom.ui.fti.user_profile

import com.ralmefen.intercom.ui.fti.FtiFlowModel
import javax.inject.Inject

class UserProfileModel @Inject constructor(val ftiFlowModel: FtiFlowModel) : UserProfileContract.Model {
    override var userName: String
        get() = ftiFlowModel.userName
        set(value) {
            ftiFlowModel.userName = value
        }
}
