/*
 * A password step of a login flow: it shows its own body layout, sends taps on the forgot-password
 * link and the login button to the injected presenter, and draws what the presenter asks for
 * through the View contract (errors, dialogs, subtitle, password text). Injection runs in
 * onCreate, so presenter and fieldHelper are ready before onViewCreated sets up the click streams.
 * Each click stream is bound to end at ON_DESTROY. The typed password and whether the
 * reset-password info dialog is open are saved with the instance state. They are restored before
 * the presenter is given its provider and view and told to initialise.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password

import android.arch.lifecycle.Lifecycle
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.ralmefen.ui.component.hud.HudException
import com.ralmefen.ui.component.input.InputFieldHelper
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.body_ralmefen_id_password.*
import timber.log.Timber

class RalmefenIdPasswordFragment : RalmefenIdFragment(), RalmefenIdPasswordContract.View {
    @Inject
    lateinit var presenter: RalmefenIdPasswordPresenter

    @Inject
    lateinit var fieldHelper: InputFieldHelper

    /**
     * True from the moment the reset info dialog is requested until its OK action runs. It is
     * saved with the instance state so the dialog can be reopened after recreation.
     */
    var resetPasswordDialogShown = false

    override fun addBodyChild(childContainer: View?): View = View.inflate(context, R.layout.body_ralmefen_id_password, null)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_PASSWORD, password?.text?.toString())
        outState.putBoolean(EXTRA_RESET_PASSWORD_DIALOG_SHOWN, resetPasswordDialogShown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because reading presenter or fieldHelper before
        // injection throws for a lateinit property.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OR-ing adds underlining while keeping whatever paint flags the view already had.
        forgotPassword.paintFlags = forgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        forgotPassword.clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy {
                    presenter.forgotPasswordClicked()
                }

        loginButton.clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy {
                    // The field's text is read at the moment of each click, so the presenter gets
                    // what is typed then.
                    presenter.onLoginClicked(password.text)
                }

        fieldHelper.setInactiveButton(loginButton, password)

        // Restoring comes before the presenter calls below, so the view already holds the saved
        // password and dialog state when initView runs.
        restoreViewState(savedInstanceState)

        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    private fun restoreViewState(savedInstanceState: Bundle?) {
        // On first creation the bundle is null and both chains stop at the safe call, so nothing
        // is restored. If the key is absent, the empty default is set instead.
        savedInstanceState?.getString(EXTRA_PASSWORD, String.empty())?.let(password::setText)
        savedInstanceState?.getBoolean(EXTRA_RESET_PASSWORD_DIALOG_SHOWN, false)?.let {
            if (it) {
                // showResetPasswordInfo sets the flag back to true, so the dialog survives any
                // further recreation too.
                showResetPasswordInfo()
            }
        }
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_login_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = provideSubtitle()
    }

    private fun provideSubtitle(): Spanned = presenter.getSubtitle(resources)

    override fun showInvalidPasswordError() {
        hintError(true, R.string.ralmefen_id_password_invalid_password)
    }

    override fun hintError(error: Boolean, messageResId: Int) {
        super.hintError(error, messageResId)

        password.hintError(error)
    }

    override fun showResetPasswordInfo() {
        try {
            resetPasswordDialogShown = true
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_password_reset_password_info)
                    .setTitle(R.string.ralmefen_id_password_reset_password_title)
                    .addAction(HudAction(getString(R.string.ok)) { resetPasswordDialogShown = false })
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show reset password info dialog error")
        }
    }

    override fun showResetPasswordError() {
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_hud_network_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show reset password dialog error")
        }
    }

    override fun setPassword(password: String) {
        this.password.setText(password)
    }

    override fun showNetworkError() {
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_hud_network_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show network error dialog error")
        }
    }

    override fun getInputsToClear(): List<View> = listOf(password)

    override fun clearError() {
        // This uses the hintError overload that takes the presenter-built subtitle. It is not the
        // resource-id overload overridden above.
        hintError(false, provideSubtitle())
    }

    companion object {
        /**
         * These are the bundle keys written in onSaveInstanceState and read in restoreViewState.
         * Both places must use the same keys.
         */
        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_RESET_PASSWORD_DIALOG_SHOWN = "extra_reset_password_dialog_shown"
    }
}
