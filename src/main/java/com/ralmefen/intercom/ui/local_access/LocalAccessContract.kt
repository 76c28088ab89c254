/*
 * Defines the MVP contract for the local-access login screen. The View fills in user data, marks
 * field errors and handles the first-login flag. The Presenter reacts to login clicks, the
 * Ralmefen ID link and back presses. The Model loads the stored local user, logs in and clears
 * user data, each as an Observable.
 */
package com.ralmefen.intercom.ui.local_access

import android.support.annotation.StringRes

import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.LoginStatus
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.ui.component.input.InputField

import io.reactivex.Observable

interface LocalAccessContract {
    interface View : ApplicationMvpContract.View {
        fun setupUserData(user: LocalUser)
        fun hintEmailValidationError()
        fun hintPasswordValidationError()
        fun navigateToGroupList()
        /**
         * Sets or clears the error state of one input and shows the given string resource as the
         * screen's message.
         */
        fun hintError(input: InputField, error: Boolean, @StringRes messageResId: Int)
        fun hintUserAndPasswordLoginError(errorResId: Int)
        fun hintPasswordLoginError(errorResId: Int)
        fun clearError()
        fun setFirstLogin(firstLogin: Boolean)
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {
        fun onLoginWithRalmefenIdClicked()
        fun onLoginClicked(user: LocalUser)
        fun onBackPressed(): Boolean
    }

    interface Model : ApplicationMvpContract.Model {
        fun loadLocalUser(): Observable<LocalUser>
        fun logIn(user: LocalUser): Observable<LoginStatus>
        fun clearUserData(): Observable<Boolean>
        fun onBackPressed(): Boolean
    }
}
