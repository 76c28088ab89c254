/*
 * Defines the three roles of the group list screen. The View shows list items, hints, progress and
 * dialogs, and handles navigation. The Presenter turns loads, selections and back presses into
 * calls on both sides. The Model supplies groups, invitations, selection, accept and logout
 * results as Observables.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.Invitation
import io.reactivex.Observable
import java.io.Serializable

interface GroupListContract {

    interface View : ApplicationMvpContract.View {

        fun setFirstLogin(firstLogin: Boolean)

        fun addResult(item: GroupListItem<Serializable>)

        fun clearResults()

        fun isAnyResult(): Boolean

        fun showLoadError()

        fun showAcceptError()

        fun showAcceptSuccess()

        /**
         * The fragment returns whether the back stack could be popped to the dashboard, so false
         * means no dashboard entry exists.
         */
        fun navigateToDashboard(): Boolean

        fun navigateToFti()

        fun addNewGroup()

        fun showLocalLoginError()

        fun showNoResultsHint()

        fun hideNoResultsHint()

        fun showProgressBar()

        fun hideProgressBar()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {

        fun load()

        fun groupSelect(item: GroupListItem<Serializable>)

        fun invitationSelect(item: InvitationListItem)

        fun onBackPressed(): Boolean

        fun acceptSuccessConfirm()

        fun stopLoad()

        fun manageResults()

        fun addNewGroup()

    }

    interface Model : ApplicationMvpContract.Model {

        /**
         * The model merges group items and invitation items into one stream, so items of both
         * kinds can arrive in any interleaved order.
         */
        fun load(): Observable<GroupListItem<Serializable>>

        fun save(group: Group): Observable<Boolean>

        fun accept(invitation: Invitation): Observable<Boolean>

        fun selectGroup(selectedGroup: Group): Observable<Boolean>

        fun logOutUser(): Observable<Boolean>

        fun onBackPressed(): Boolean

        fun listenToConnectionStateChange(): Observable<ConnectionStatus>
    }
}
