/*
 * Declares the MVP contract for the new-password screen: the view shows three kinds of error, and
 * the presenter receives both typed passwords on continue.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface NewRalmefenIdContract {

    interface Model : RalmefenIdContract.Model

    interface View : RalmefenIdContract.View {

        fun showInvalidPasswordError()

        fun showPasswordsDontMatchError()

        fun showCreateNewRalmefenIdError()
    }

    interface Presenter : RalmefenIdContract.Presenter<View> {

        fun continueClicked(password: String, confirmPassword: String)
    }
}
