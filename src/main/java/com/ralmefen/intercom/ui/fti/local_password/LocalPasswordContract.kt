/*
 * Defines the view, presenter and model roles for the local password step: the presenter uses the
 * model's validity and match checks to drive the view's error hints, prefill and navigation to the
 * summary.
 */
package com.ralmefen.intercom.ui.fti.local_password

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract

interface LocalPasswordContract {
    interface View : ApplicationMvpContract.View {
        fun setLocalPassword(value: String)
        fun showInvalidPasswordError(error: Boolean)
        fun showPasswordsDontMatchError(error: Boolean)
        fun clearError()
        fun navigateToSummary()
    }

    interface Presenter : ApplicationMvpContract.Presenter<LocalPasswordContract.View>

    interface Model : ApplicationMvpContract.Model {
        var ftiLocalPassword: String
        fun isPasswordValid(): Boolean
        fun passwordsMatch(): Boolean
    }
}
