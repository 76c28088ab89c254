/*
 * Shows a dialog whose title and body come from two string resource ids passed at creation. The
 * ids travel in the fragment arguments, so they survive recreation, and they are read once the
 * view exists. Tapping OK dismisses the dialog.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class InfoDialogFragment : BaseDialogFragment() {

    companion object Factory {

        private const val TAG = "InfoDialogFragment"
        private const val EXTRA_TITLE_RES_ID = "extra_title_res_id"
        private const val EXTRA_TEXT_RES_ID = "extra_text_res_id"

        fun show(activity: FragmentActivity, @StringRes titleResId: Int, @StringRes textResId: Int): InfoDialogFragment {

            // Both keys are always set here, so onViewCreated finds them in the bundle.
            val bundle = Bundle()
            bundle.putInt(EXTRA_TITLE_RES_ID, titleResId)
            bundle.putInt(EXTRA_TEXT_RES_ID, textResId)
            val fragment = Fragment.instantiate(activity, InfoDialogFragment::class.java.name, bundle)
                    as InfoDialogFragment
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }

    override fun getContentLayoutResId(): Int
        = R.layout.fragment_dialog_info

    @StringRes
    override fun getTitleResId(): Int {
        // The base title stays blank; the title is drawn instead by the layout's own title view
        // from the passed id.
        return R.string.empty_string
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-string fallback applies only when there is no arguments bundle at all.
        this.view!!.findViewById<TextView>(R.id.title).setText(arguments?.getInt(EXTRA_TITLE_RES_ID) ?: R.string.empty_string)
        this.view!!.findViewById<TextView>(R.id.text).setText(arguments?.getInt(EXTRA_TEXT_RES_ID) ?: R.string.empty_string)
        this.view!!.findViewById<TextView>(R.id.ok).clicks()
                .subscribeBy(onNext = {
                    dismiss()
                })
    }

}
