/*
 * Runs the local-access login step of a wizard. It collects an email and password and passes them
 * to the injected presenter, which calls back through the View methods to prefill the user and
 * report errors. Two flags record errors the presenter has reported. While either flag is set, the
 * text watchers stop replacing the shared hint message, and only clearError resets both flags.
 * Injection in onCreate must happen before onViewCreated wires up the clicks, the watchers and the
 * presenter.
 */
package com.ralmefen.intercom.ui.local_access

import android.graphics.Paint
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.ui.component.input.InputField
import com.ralmefen.ui.component.input.InputFieldHelper
import com.ralmefen.ui.component.input.watcher.SuppressFirstChangeTextWatcher
import com.jakewharton.rxbinding2.view.clicks

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.body_local_access.*

class LocalAccessFragment : ApplicationWizardFragment(), LocalAccessContract.View {

    @Inject
    lateinit var fieldHelper: InputFieldHelper

    @Inject
    lateinit var presenter: LocalAccessPresenter

    private var emailError: Boolean = false
    private var passwordError: Boolean = false

    // Once this is true, typing no longer overwrites the message, so a login or validation error
    // stays visible until clearError runs.
    private val isAnyError: Boolean
        get() = emailError || passwordError

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills fieldHelper and presenter, which onViewCreated uses right away.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCenteredImage(R.drawable.intercoms)
        // The underline flag is OR-ed in so the paint flags already set are kept.
        loginWithRalmefenId.paintFlags = loginWithRalmefenId.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Each click builds a fresh LocalUser from the current text, and the subscription ends
        // with the fragment's lifecycle.
        login.clicks()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = { presenter.onLoginClicked(buildUser()) }
            )

        loginWithRalmefenId.clicks()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = { presenter.onLoginWithRalmefenIdClicked() }
            )

        fieldHelper.setInactiveButton(login, email)
        fieldHelper.setInactiveButton(login, password)

        // Text is restored before the watchers are added, so restored values do not trigger
        // validation hints.
        restoreViewState(savedInstanceState)

        email.addTextChangedListener(onEmailChangedValidationListener)
        password.addTextChangedListener(onPasswordChangedValidationListener)

        // initView comes last, after the presenter has both the lifecycle provider and this view.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    // The email is trimmed, but the password is passed exactly as typed.
    private fun buildUser() = LocalUser.create(
        email.text.toString().trim(),
        password.text.toString()
    )

    private fun restoreViewState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // A missing key falls back to an empty string, so that field is set to empty text.
            getString(EXTRA_EMAIL, String.empty())?.let { email.setText(it) }
            getString(EXTRA_PASSWORD, String.empty())?.let { password.setText(it) }
        }
    }

    override fun getInputsToClear(): List<View> {
        return listOf()
    }

    override fun addBodyChild(childContainer: View?): View {
        // The layout is inflated without a parent, and childContainer is not used.
        return LayoutInflater.from(context)
            .inflate(R.layout.body_local_access, null, false)
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.local_access_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.local_access_subtitle)
    }

    private val onEmailChangedValidationListener = object : SuppressFirstChangeTextWatcher() {
        override fun onTextChanged(text: CharSequence?) {
            // An empty email shows the no-email message and marks the field. Otherwise the
            // subtitle comes back and the mark is cleared, but only while no error flag is set.
            val emailEmpty = text.isNullOrEmpty()
            if (!isAnyError) {
                val hintMessage =
                    if (emailEmpty)
                        R.string.local_access_no_email
                    else
                        R.string.local_access_subtitle
                hintError(email, emailEmpty, hintMessage)
            }
        }
    }

    // The base overload sets the shared message, and the input's own call sets its error state.
    override fun hintError(input: InputField, error: Boolean, @StringRes messageResId: Int) {
        super.hintError(error, messageResId)
        input.hintError(error)
    }

    private val onPasswordChangedValidationListener = object : SuppressFirstChangeTextWatcher() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(text, start, before, count)
            // Edits that keep the same length are skipped. For example, replacing one selected
            // character with another gives before=1 and count=1, so nothing is re-validated.
            if (count != before) {
                val passwordEmpty = text.isNullOrEmpty()
                if (!isAnyError) {
                    val hintMessage =
                        if (passwordEmpty) {
                            R.string.local_access_no_password
                        } else {
                            R.string.local_access_subtitle
                        }
                    hintError(password, passwordEmpty, hintMessage)
                }
            }
        }

        // Validation happens in the four-argument override, so this callback does nothing.
        override fun onTextChanged(text: CharSequence?) {
            // no op
        }
    }

    // Both flags are set, so neither watcher overwrites this message. The message goes through the
    // base overload once, then each field is marked.
    override fun hintUserAndPasswordLoginError(errorResId: Int) {
        emailError = true
        hintError(emailError, errorResId)
        email.hintError(emailError)
        passwordError = true
        password.hintError(passwordError)
    }

    override fun hintPasswordLoginError(errorResId: Int) {
        passwordError = true
        hintError(passwordError, errorResId)
        password.hintError(passwordError)
    }

    override fun hintEmailValidationError() {
        emailError = true
        hintError(email, emailError, R.string.local_access_log_in_incorrect_email_address_format)
        email.hintError(emailError)
    }

    override fun hintPasswordValidationError() {
        passwordError = true
        hintError(password, passwordError, R.string.ralmefen_id_password_invalid_password)
        password.hintError(passwordError)
    }

    // Both flags are reset, so the watchers resume. The subtitle is restored with both fields
    // unmarked.
    override fun clearError() {
        emailError = false
        hintError(email, emailError, R.string.local_access_subtitle)
        passwordError = false
        hintError(password, passwordError, R.string.local_access_subtitle)
    }

    override fun setupUserData(user: LocalUser) {
        email.setText(user.userName)
        // The password is prefilled only for a user not marked as coming from remote; otherwise
        // the field is emptied.
        password.setText(if (user.fromRemote) String.empty() else user.userPassword)
    }


    override fun setFirstLogin(firstLogin: Boolean) {
        (activity?.application as MainApplication).setFirstLogin(firstLogin)
    }

    override fun navigateToGroupList() {
    }

    companion object {
        /**
         * These are the bundle keys read by restoreViewState.
         */
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_PASSWORD = "extra_password"
    }
}
