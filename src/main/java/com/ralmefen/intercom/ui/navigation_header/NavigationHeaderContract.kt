/*
 * Defines the drawer header's MVP contract. The view shows the group name, username, selection
 * state and connection type. The presenter adds nothing to the base contract, and the model
 * exposes login events as an Observable of LoginType.
 */
package com.ralmefen.intercom.ui.navigation_header

import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import io.reactivex.Observable

interface NavigationHeaderContract {
    interface View : ApplicationMvpContract.View {
        fun setupGroupName(name: String)

        fun setupUsername(username: String)

        fun setHeaderSelected(selected : Boolean)

        fun setupHeaderInfo(groupName: String, username: String)

        fun setConnectionType(loginType: LoginType?)
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>

    interface Model : ApplicationMvpContract.Model{
        fun listenToLogin(): Observable<LoginType>
    }
}
