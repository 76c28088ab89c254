/*
 * Declares the password step's presenter, view and model contracts, with view calls to fill the
 * password and show network, invalid-password and reset-password results.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface RalmefenIdPasswordContract {
    interface Presenter : RalmefenIdContract.Presenter<View>
    interface View: RalmefenIdContract.View {
        fun setPassword(password: String)
        fun showNetworkError()
        fun showInvalidPasswordError()
        fun showResetPasswordInfo()
        fun showResetPasswordError()
    }
    interface Model: RalmefenIdContract.Model
}
