/*
 * Declares the login screen's view, presenter and model contracts, each extending the shared
 * RalmefenId MVP contract, with the presenter typed to this View.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract
import com.ralmefen.ui.component.hud.HudAction

interface RalmefenIdLoginContract {
    interface View : RalmefenIdContract.View {
        fun setDontShowFIDText()
        fun setLoginLaterFIDText()
        fun setEmailField(emailValue: String)
        fun showConnectionError()
        fun showEmailError()
        /**
         * The view runs the given callback when the OK action of the warning HUD is chosen.
         */
        fun showFIDWarningHud(onOkActionCallback: HudAction.ActionCallback)
    }

    interface Presenter : RalmefenIdContract.Presenter<View> {
        fun nextClicked(email: String)
        fun onDontShowFIDClicked()
        fun onLoginLaterClicked()
    }

    interface Model : RalmefenIdContract.Model {
        fun clearWrongPassword()
    }
}
