/*
 * Login screen that collects an email address and passes user actions to the injected presenter.
 * The presenter calls back through the View contract methods below to fill the field, show or hide
 * the login-later link, show dialogs and mark errors. Injection in onCreate comes before
 * onViewCreated. onViewCreated binds clicks until ON_DESTROY, restores any saved email and
 * attaches the validation watcher. Only then does it give the presenter its lifecycle provider and
 * view and call initView.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.ralmefen.ui.component.hud.HudException
import com.ralmefen.ui.component.input.InputField
import com.ralmefen.ui.component.input.InputFieldHelper
import com.ralmefen.ui.component.input.watcher.SuppressFirstChangeTextWatcher
import com.jakewharton.rxbinding2.view.clicks

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class RalmefenIdLoginFragment : RalmefenIdFragment(), RalmefenIdLoginContract.View {

    @Inject
    lateinit var fieldHelper: InputFieldHelper

    @Inject
    lateinit var presenter: RalmefenIdLoginPresenter

    /**
     * On each reported change, empty text shows the no-email message as an error. Any other text
     * restores the plain subtitle without an error, the same state clearError sets.
     */
    private val onEmailChangedValidationListener = object : SuppressFirstChangeTextWatcher() {
        override fun onTextChanged(text: CharSequence?) {
            val emailEmpty = TextUtils.isEmpty(text)
            hintError(emailEmpty, if (emailEmpty) R.string.ralmefen_id_login_no_email else R.string.ralmefen_id_login_subtitle)
        }
    }

    override fun addBodyChild(childContainer: View?): View {
        return View.inflate(context, R.layout.body_ralmefen_id_login, null)
    }

    /**
     * Saves the typed email for restoreEmailState; if the view is already gone, nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val rootView = view ?: return
        val emailText = rootView.findViewById<InputField>(R.id.email)?.text.toString()
        outState.putString(EXTRA_EMAIL, emailText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads fieldHelper and presenter, or those lateinit
        // properties are still unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ORs in the underline flag so the link keeps its existing paint flags.
        this.view!!.findViewById<TextView>(R.id.loginLaterButton).paintFlags = this.view!!.findViewById<TextView>(R.id.loginLaterButton).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        this.view!!.findViewById<Button>(R.id.loginButton).clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(onNext = {
                    val emailText = this.view!!.findViewById<InputField>(R.id.email).text
                    presenter.nextClicked(emailText.trim().toString())
                })

        this.view!!.findViewById<TextView>(R.id.loginLaterButton).clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(onNext = {
                    presenter.onLoginLaterClicked()
                })

        fieldHelper.setInactiveButton(
                this.view!!.findViewById<Button>(R.id.loginButton),
                this.view!!.findViewById<InputField>(R.id.email))

        // Runs before the watcher is attached on the next line, so the restored text never reaches
        // it.
        restoreEmailState(savedInstanceState)

        this.view!!.findViewById<InputField>(R.id.email).addTextChangedListener(onEmailChangedValidationListener)
        // The presenter gets the provider and this view before initView, which may call back into
        // the View methods.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)

        presenter.initView()
    }

    private fun restoreEmailState(savedInstanceState: Bundle?) {
        // With a bundle but no key, the empty default is still set into the field; a null bundle
        // yields null and leaves the field untouched.
        val savedText: String? = savedInstanceState?.getString(EXTRA_EMAIL, String.empty())
        savedText?.let {
            view!!.findViewById<InputField>(R.id.email).setText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addTextChangedListener call in onViewCreated.
        view!!.findViewById<InputField>(R.id.email).removeTextChangedListener(onEmailChangedValidationListener)
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_login_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.ralmefen_id_login_subtitle)
    }

    override fun setEmailField(emailValue: String) {
        view!!.findViewById<InputField>(R.id.email).setText(emailValue);
    }

    override fun setDontShowFIDText() {
        view!!.findViewById<TextView>(R.id.loginLaterButton).visibility = View.GONE
    }

    override fun setLoginLaterFIDText() {
        view!!.findViewById<TextView>(R.id.loginLaterButton).visibility = View.VISIBLE
    }

    /**
     * The back action runs an empty callback, and only OK runs the presenter's callback; any
     * exception is just logged.
     */
    override fun showFIDWarningHud(onOkActionCallback: HudAction.ActionCallback) {
        try {
            Hud.Builder(activity as Context,
                    R.style.HudDialog,
                    getString(R.string.ralmefen_id_login_clicked_hud_warning_text))
                    .addAction(HudAction(getString(R.string.ralmefen_id_login_back), {}))
                    .addAction(HudAction(getString(R.string.ok), onOkActionCallback))
                    .build()
                    .show()
        } catch (e: Exception) {
            Timber.e("Error while showing Wizard Warning")
        }
    }

    override fun showEmailError() {
        hintError(true, R.string.ralmefen_id_login_incorrect_email_address_format)
    }

    override fun showConnectionError() {
        try {
            // Unlike showFIDWarningHud, only HudException is caught here.
            Hud.Builder(activity as Context, R.style.HudDialog, R.string.ralmefen_id_api_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()

        } catch (e: HudException) {
            Timber.e(e, "Show email check error dialog error")
        }
    }

    override fun getInputsToClear(): List<View> {
        return listOf(view!!.findViewById<InputField>(R.id.email))
    }

    /**
     * Sets the screen message through the superclass and also flags the email field, so both show
     * the same error state.
     */
    override fun hintError(error: Boolean, messageResId: Int) {
        super.hintError(error, messageResId)
        view!!.findViewById<InputField>(R.id.email).hintError(error)
    }

    override fun clearError() {
        hintError(false, R.string.ralmefen_id_login_subtitle)
    }

    companion object {
        private const val EXTRA_EMAIL = "extra_email"
    }

}
