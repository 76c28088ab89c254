/*
 * Drives the email step of a login flow. initView resets the model's logged-in and wrong-password
 * state, prefills a stored login, and outside debug mode tells the view to show its dont-show
 * text. nextClicked validates the email, then asks the model whether the address exists and routes
 * to the new-account, verification-code or password screen, or shows a connection error. Both skip
 * actions increase the model's skip counter and pop the back stack.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login

import android.arch.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ui.component.hud.HudAction
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

class RalmefenIdLoginPresenter @Inject constructor() : RalmefenIdLoginContract.Presenter {

    /**
     * Every use goes through a null-safe call, so view updates and navigation are silently skipped
     * while no view is set.
     */
    override var view: RalmefenIdLoginContract.View? = null
    /**
     * Must be injected before initView or nextClicked runs, or the lateinit access throws.
     */
    @Inject lateinit var model: RalmefenIdLoginModel
    /**
     * Handed to checkRalmefenIdEmail and may still be null if setupLifecycleProvider was never
     * called.
     */
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: RalmefenIdLoginContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()
        // Runs on every initView, so returning to this screen always clears the logged-in flag and
        // wrong-password state.
        model.setLoggedIn(false)
        model.clearWrongPassword()
        setEmail()
        hideLocalLogin()
    }

    private fun setEmail() {
        if (model.isLogin()) {
            view?.setEmailField(model.getLogin())
        }
    }

    private fun hideLocalLogin() {
        if (!isDebug()) {
            view?.setDontShowFIDText()
        }
    }

    override fun nextClicked(email: String) {
        model.email = email
        model.validate(object : RalmefenIdLoginModel.RalmefenIdLoginValidationCallback {
            override fun isValid() {
                view?.showProgressHud()
                view?.clearError()
                // Saves the login before the request, so it is kept even when the check ends in
                // onError.
                model.setRalmefenIdLogin(email)
                model.checkRalmefenIdEmail(email, lifecycleProvider, object : RalmefenIdLoginModel.RalmefenIdLoginCallback {
                    override fun onEmailNotExists() {
                        view?.hideProgressHud()
                        view?.navigationController()?.navigate(R.id.action_ralmefenIdLoginFragment_to_newRalmefenIdFragment)
                    }

                    override fun onEmailExistsButNotVerified(id: String) {
                        view?.hideProgressHud()
                        // Stores the returned id in the model before moving to the
                        // verification-code screen.
                        model.setUserId(id)
                        view?.navigationController()?.navigate(R.id.action_ralmefenIdLoginFragment_to_verificationCodeFragment)
                    }

                    override fun onEmailExistsAndVerified() {
                        view?.hideProgressHud()
                        model.setRalmefenIdLogin(email)
                        view?.navigationController()?.navigate(R.id.action_ralmefenIdLoginFragment_to_ralmefenIdPasswordFragment)
                    }

                    // Each outcome hides the progress hud first, so it never stays up after the
                    // request finishes.
                    override fun onError() {
                        view?.hideProgressHud()
                        view?.showConnectionError()
                    }

                })
            }

            override fun invalidEmail() {
                view?.showEmailError()
            }
        })
    }

    override fun onDontShowFIDClicked() {
        view?.showFIDWarningHud(object : HudAction.ActionCallback {
            // The skip counter and the dont-show flag change only when the warning hud's action is
            // clicked.
            override fun onClicked() {
                setupScheduleWithIncreaseSkipCounter()
                model.setDontShowFID()
                view?.navigationController()?.popBackStack()
            }
        })
    }

    override fun onLoginLaterClicked() {
        // Unlike onDontShowFIDClicked, this sets no dont-show flag and shows no warning.
        setupScheduleWithIncreaseSkipCounter()
        view?.navigationController()?.popBackStack()
    }

    private fun setupScheduleWithIncreaseSkipCounter() {
        model.increaseSkipCounter()
    }

    private fun isDebug() : Boolean {
        return model.debug
    }
}
