/*
 * Declares the three roles of the email verification screen: a presenter bound to the view, a
 * model, and a view whose callbacks show the user's email, the result of a resend, and errors from
 * the login email check.
 */
package com.ralmefen.ralmefen_id.verification_code

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface VerificationCodeContract {

    interface View : RalmefenIdContract.View {

        fun setUserEmailText(userEmail: String)

        fun showResendEmailSuccessHud(login: String)

        fun showResendEmailError()

        fun showEmailNotExistsError()

        fun showEmailNotVerifiedError()

        fun showEmailCheckError()
    }

    interface Presenter : RalmefenIdContract.Presenter<View>

    interface Model : RalmefenIdContract.Model
}
