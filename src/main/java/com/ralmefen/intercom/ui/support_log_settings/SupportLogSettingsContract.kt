/*
 * Defines the view, presenter and model roles of the log settings screen; the view shows one
 * boolean status both as a switch and as on/off text.
 */
package com.ralmefen.intercom.ui.support_log_settings

import android.arch.lifecycle.Lifecycle
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.trello.rxlifecycle2.LifecycleProvider

interface SupportLogSettingsContract {

    interface View : ApplicationMvpContract.View {

        fun setTextStatus(status: Boolean)

        fun setLogsStatus(status: Boolean)

    }

    interface Presenter : ApplicationMvpContract.Presenter<View>

    interface Model : ApplicationMvpContract.Model

}
