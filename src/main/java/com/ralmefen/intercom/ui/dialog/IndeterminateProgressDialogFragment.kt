/*
 * Shows a dialog with no percentage that closes itself on the first value pushed into its progress
 * subject. The show factory adds it through the activity's fragment manager and waits for that
 * transaction to finish.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import io.reactivex.rxkotlin.subscribeBy

class IndeterminateProgressDialogFragment : BaseProgressDialogFragment(), ProgressBarDialog {

    companion object Factory {

        private const val TAG = "IndeterminateProgressDialogFragment"

        fun show(activity: FragmentActivity): IndeterminateProgressDialogFragment {
            val fragment = Fragment.instantiate(activity, IndeterminateProgressDialogFragment::class.java.name) as IndeterminateProgressDialogFragment
            fragment.show(activity.supportFragmentManager, TAG)
            // Runs the commit immediately, so the fragment is already added when the caller
            // receives it.
            activity.supportFragmentManager.executePendingTransactions()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressSubject.subscribeBy(onNext = {
            dismiss()
        })
    }

}
