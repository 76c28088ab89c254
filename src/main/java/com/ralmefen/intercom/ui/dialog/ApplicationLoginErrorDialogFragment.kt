/*
 * Shows a connection-error dialog with a single logout button, which dismisses the dialog and
 * emits Unit on logOutSubject. Because it implements ApplicationLogOutDialog, code that listens
 * for a log-out confirmation can observe it the same way as the log-out dialog. show() returns the
 * instance before its view is created, which gives the caller time to subscribe.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView

import dagger.android.support.AndroidSupportInjection

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.Unit

class ApplicationLoginErrorDialogFragment : BaseDialogFragment(), ApplicationLogOutDialog {

    companion object Factory {
        private const val TAG = "ApplicationLoginErrorDialogFragment"

        fun show(activity: FragmentActivity): ApplicationLoginErrorDialogFragment {
            val instance = Fragment.instantiate(
                activity,
                ApplicationLoginErrorDialogFragment::class.java.name
            ) as ApplicationLoginErrorDialogFragment

            instance.show(activity.supportFragmentManager, TAG)
            return instance
        }
    }

    override val logOutSubject: Subject<Unit> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun getContentLayoutResId(): Int = R.layout.fragment_dialog_application_login_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling turned off, a back press or a tap outside does not close the dialog, so
        // the logout button is the dialog's own way to close.
        isCancelable = false

        // dismiss() runs before the Unit reaches the subject.
        RxView.clicks(this.view!!.findViewById<TextView>(R.id.logout))
            .map(VoidToUnit)
            .doOnNext { dismiss() }
            .subscribe(logOutSubject)
    }

    override fun getTitleResId(): Int = R.string.connection_error
}
