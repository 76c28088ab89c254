/*
 * Declares the agreement screen's presenter, model and view roles on top of the shared
 * RalmefenIdContract base types, with the presenter bound to this View type.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement

import android.content.res.Resources
import android.text.Spanned

import com.ralmefen.ralmefen_id.LoginCredentials
import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface RalmefenIdAgreementContract {
    interface Presenter : RalmefenIdContract.Presenter<View> {
        fun getCredentials(): LoginCredentials
        fun getInfo(resources: Resources): Spanned
        fun isFromRegistration(): Boolean
        /**
         * When this returns false, the fragment's setupAgreementContainer reveals the agreement
         * controls.
         */
        fun isCurrentVersionAccepted(): Boolean
        fun termsClicked()
        fun privacyPolicyClicked()
        fun learnMoreClicked()
        fun createIdClicked()
        fun continueIdClicked()
    }

    interface Model : RalmefenIdContract.Model

    interface View : RalmefenIdContract.View {
        fun setupInfo()
        fun showNetworkError()
        fun showConnectionError()
        fun showCreateNewRalmefenIdError()
        fun setupAgreementContainer()
        fun backPressed()
    }
}
