/*
 * Defines the presenter, model and view roles of the summary step of the setup flow, each building
 * on the shared application MVP contract. The model exposes reactive streams and subjects for
 * registration, connection changes, disconnects, error codes and progress. The view offers setters
 * for the values entered earlier, back-navigation to each earlier step, and hooks that connect the
 * model's subjects to the screen.
 */
package com.ralmefen.intercom.ui.fti.summary

import com.ralmefen.intercom.fti.SummaryProgressType
import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.restapi.Device
import io.reactivex.Observable
import io.reactivex.subjects.Subject

interface SummaryContract {

    interface Presenter : ApplicationMvpContract.Presenter<View> {
        fun disposeFinish()
    }

    interface Model : ApplicationMvpContract.Model {
        fun groupAutoSelect(status: Boolean): Observable<Boolean>
        fun finish(): Observable<Boolean>
        fun setup()
        fun listenToRegistration(): Observable<Device>
        fun listenToConnectionChanges(): Observable<ConnectionStatus>
        val ftiFlowModel: FtiFlowModel
        fun listenToDisconnect(): Observable<Boolean>
        val networkInfo: String
        /**
         * Carries integer error codes; the view turns each one into a configuration error hud
         * through connectErrorDialogSubject.
         */
        val ftiDialogSubject: Subject<Int>
        val ftiServiceProgressSubject: Subject<SummaryProgressType>
    }

    interface View : ApplicationMvpContract.View {
        fun setUsername(username: String)
        fun setPin(pin: String)
        fun setLocalPassword(length: Int)
        fun setNetwork(connectionType: String)
        fun navigateBackToUserProfile()
        fun navigateBackToPinCode()
        fun navigateBackToLocalPassword()
        fun navigateBackToNetwork()
        fun getProgressSubject(): Subject<SummaryProgressType>
        fun showProgressDialog()
        fun hideProgressDialog()
        fun enableFinishButton(enabled: Boolean)
        fun connectProgressSubject(ftiProgressSubject: Subject<SummaryProgressType>)
        fun connectErrorDialogSubject(ftiDialogSubject: Subject<Int>)
        fun showErrorHud()
        fun hideNoConnectionError()
        /**
         * The result tells whether the back stack held the dashboard destination and could be
         * popped to it.
         */
        fun navigateToDashboard(): Boolean
    }
}
