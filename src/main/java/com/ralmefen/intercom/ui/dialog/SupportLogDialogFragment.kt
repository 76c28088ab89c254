/*
 * Shows a non-cancelable configuration-error dialog with two buttons. OK just closes it. Support
 * closes it and then moves the host's navigation controller to supportLogSettingsFragment2. Each
 * click dismisses in doOnNext before the subscriber runs.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class SupportLogDialogFragment : BaseDialogFragment() {

    /**
     * Title drawn by the base dialog for this error.
     */
    override fun getTitleResId() = R.string.configuration_error

    companion object Factory {

        private const val TAG = "SupportLogDialogFragment"

        fun show(activity: FragmentActivity): SupportLogDialogFragment {
            val fragment = Fragment.instantiate(activity, SupportLogDialogFragment::class.java.name) as SupportLogDialogFragment
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }

    override fun getContentLayoutResId(): Int
        = R.layout.fragment_dialog_support

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps are ignored, so a button must be pressed.
        isCancelable = false

        this.view!!.findViewById<TextView>(R.id.ok).clicks()
                .doOnNext {
                    dismiss()
                }
                .subscribeBy(onNext = {
                    dismiss()
                })

        this.view!!.findViewById<TextView>(R.id.support).clicks()
                .doOnNext {
                    dismiss()
                }
                .subscribeBy(onNext = {
                    (activity as ApplicationFlowActivity).navController.navigate(R.id.supportLogSettingsFragment2)
                })

    }

}
