/*
 * Defines the PIN step's MVP contract. The model exposes a mutable pin string, and the view can
 * show a PIN and move on to the local-password step.
 */
package com.ralmefen.intercom.ui.fti.pin

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.trello.rxlifecycle2.LifecycleProvider

interface PinContract {
    interface Model : ApplicationMvpContract.Model {
        var pin: String
    }

    interface View : ApplicationMvpContract.View {
        fun setPin(pin: String)
        fun navigateToLocalPassword()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>
}
