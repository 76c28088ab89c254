/*
 * Declares the view, presenter and model roles of the user-name wizard step; the model exposes a
 * readable and writable user name.
 */
package com.ralmefen.intercom.ui.fti.user_profile

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract

interface UserProfileContract {

    interface View : ApplicationMvpContract.View {
        fun navigateToPinCode()
        fun setUserName(username: String)
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>

    interface Model : ApplicationMvpContract.Model {
        var userName: String
    }
}
