/*
 * Asks the user to confirm logging out. show() adds the fragment and returns it, and the caller
 * then subscribes to logOutSubject. The yes button dismisses the dialog and then emits Unit into
 * that subject. The cancel button only dismisses the dialog. Dependencies are injected in
 * onCreate, before the view exists.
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

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.Unit

import timber.log.Timber

class ApplicationLogOutDialogFragment : BaseDialogFragment(), ApplicationLogOutDialog {

    companion object Factory {
        private const val TAG = "ApplicationLogOutDialogFragment"

        fun show(activity: FragmentActivity): ApplicationLogOutDialogFragment {
            val instance = Fragment.instantiate(
                    activity,
                    ApplicationLogOutDialogFragment::class.java.name
            ) as ApplicationLogOutDialogFragment
            instance.show(activity.supportFragmentManager, TAG)
            return instance
        }
    }

    /**
     * A new PublishSubject is created for each instance, so a click made before the caller
     * subscribes is lost.
     */
    override val logOutSubject: Subject<Unit> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun getContentLayoutResId(): Int = R.layout.fragment_dialog_application_log_out

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RxView.clicks(this.view!!.findViewById<TextView>(R.id.yes)).map(VoidToUnit).doOnNext { dismiss() }.subscribe(logOutSubject)
        // The cancel clicks are consumed here, with their own error handler, rather than passed on
        // to the subject, so cancelling never emits on logOutSubject.
        RxView.clicks(this.view!!.findViewById<TextView>(R.id.cancel)).map(VoidToUnit).subscribeBy(onNext = { dismiss() }, onError = { Timber.e(it, "On cancel error") })
    }

    override fun getTitleResId(): Int = R.string.application_log_out_title
}
