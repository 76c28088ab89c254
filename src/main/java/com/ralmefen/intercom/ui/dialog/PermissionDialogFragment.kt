/*
 * Shows a non-cancelable dialog after a permission problem, with two exits. OK closes either the
 * whole host activity or only the dialog, depending on whether any runtime permission is still
 * denied. Settings opens this app's system details page. Both buttons dismiss the dialog in
 * doOnNext before acting, and the host must be a RuntimePermissionsActivity because closeDialog
 * casts to it.
 */
package com.ralmefen.intercom.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment
import com.ralmefen.intercom.ui.runtime_permission.RuntimePermissionsActivity
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class PermissionDialogFragment : BaseDialogFragment() {

    override fun getTitleResId() = R.string.permission_error

    companion object Factory {

        private const val TAG = "PermissionDialogFragment"
        private const val SCHEME = "package"

        fun show(activity: FragmentActivity): PermissionDialogFragment {
            val fragment = Fragment.instantiate(activity, PermissionDialogFragment::class.java.name) as PermissionDialogFragment
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }

    override fun getContentLayoutResId(): Int
        = R.layout.fragment_dialog_permission

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps are ignored, so one of the two buttons must be pressed.
        isCancelable = false

        this.view!!.findViewById<TextView>(R.id.ok).clicks()
                .doOnNext {
                    dismiss()
                }
                .subscribeBy(onNext = {
                    closeDialog()
                })

        this.view!!.findViewById<TextView>(R.id.settings).clicks()
                .doOnNext {
                    dismiss()
                }
                .subscribeBy(onNext = {
                    showPermissionSettings()
                })

    }

    private fun closeDialog() {
        // A host of any other activity type makes this cast throw a ClassCastException.
        val runtimePermissionsActivity = activity as RuntimePermissionsActivity
        if (runtimePermissionsActivity.isAnyPermissionDenied()) {
            // While a permission is still denied, the host activity ends rather than only the
            // dialog.
            activity?.finish()
        } else {
            dismiss()
        }
    }

    private fun showPermissionSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a URI of the form package:<app package name>, which the settings action uses to
        // open this app's page.
        val uri = Uri.fromParts(SCHEME, activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
