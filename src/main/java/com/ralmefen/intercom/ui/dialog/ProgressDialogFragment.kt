/*
 * Shows a non-cancelable dialog whose text follows the progress states pushed into its subject,
 * and closes it when progress equals DISMISS_DIALOG_VALUE. The subscription lives with the view:
 * it is created in onViewCreated and disposed in onDestroyView. Unlike the indeterminate variant,
 * show doesn't run pending transactions, so the view and its subscription appear later.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.util.BuildConfigUtil
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class ProgressDialogFragment : BaseProgressDialogFragment(), ProgressBarDialog {

    private var progressDisposable: Disposable? = null

    companion object Factory {

        private const val TAG = "ProgressDialogFragment"

        fun show(activity: FragmentActivity): ProgressDialogFragment {
            val fragment = Fragment.instantiate(activity, ProgressDialogFragment::class.java.name) as ProgressDialogFragment
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }

        /**
         * Callers send this progress value to close the dialog.
         */
        const val DISMISS_DIALOG_VALUE: Int = 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        this.view!!.findViewById<TextView>(R.id.text).visibility = View.VISIBLE

        // Drops any earlier subscription so updates never reach the text twice.
        progressDisposable?.dispose()
        // Updates are moved to the main thread because they touch views. For example, progress 42
        // in a release build shows the percentage string formatted with 42, while a debug build
        // shows the state's description.
        progressDisposable = progressSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it.progress == DISMISS_DIALOG_VALUE)
                        dismiss()
                    else
                        this.view!!.findViewById<TextView>(R.id.text).let { textView ->
                            textView.text = (
                                    if (!BuildConfigUtil.isDebug())
                                        getString(R.string.percentage, it.progress)
                                    else it.description)
                        }
                })
    }

    override fun onDestroyView() {
        progressDisposable?.dispose()
        progressDisposable = null
        super.onDestroyView()
    }
}
