/*
 * Drives the password screen of the ID flow by connecting the view to RalmefenIdPasswordModel.
 * initView first runs the contract check for a lifecycle provider, then fills in a saved password
 * and clears the registration flag. After that it shows the invalid-password error if the last
 * attempt failed. A login click stores the password, shows progress and hands a callback to the
 * model. Both callbacks branch on whether the terms were already shown: they either leave the flow
 * or go to the agreement screen. Reset-password and the HTML subtitle use the same model.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password

import android.arch.lifecycle.Lifecycle
import android.content.res.Resources
import android.text.Html
import android.text.Spanned

import com.ralmefen.ralmefen_id.R
import com.trello.rxlifecycle2.LifecycleProvider

import javax.inject.Inject

import timber.log.Timber

class RalmefenIdPasswordPresenter @Inject constructor(
    var model: RalmefenIdPasswordModel) :
    RalmefenIdPasswordContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: RalmefenIdPasswordContract.View? = null

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: RalmefenIdPasswordContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        // Throws if setupLifecycleProvider was not called first, before any view state is touched.
        super.initView()
        setPassword()
        model.setIsFromRegistration(false)
        if (model.isPasswordWrong()) {
            view?.showInvalidPasswordError()
        }
    }

    private fun setPassword() {
        if (model.isPassword()) {
            view?.setPassword(model.getLoginPassword())
        }
    }

    @JvmName("onLoginClicked")
    fun onLoginClicked(password: String) {
        model.password = password
        view?.showProgressHud()
        view?.clearError()
        model.setRalmefenIdPassword(password)
        // The lifecycle provider is passed along to the model together with the result callback.
        model.loginToRalmefenId(lifecycleProvider, object :
            RalmefenIdPasswordModel.RalmefenIdLoginCallback {
            override fun onSuccess() {
                view?.hideProgressHud()
                // When the terms were already shown, the flow ends and the marker is cleared so a
                // later run starts fresh; otherwise the agreement screen comes next.
                if (model.wasTosShowed()) {
                    view?.finishRalmefenId()
                    model.clearTosShowed()
                } else {
                    view?.navigationController()?.navigate(R.id.action_ralmefenIdPasswordFragment_to_ralmefenIdAgreementFragment3)
                }
            }

            override fun onFail(apiError: Throwable) {
                view?.hideProgressHud()
                Timber.d("loginToRalmefenId onFailure")
                // Errors are shown only once the terms were seen: an AuthorizationError shows the
                // invalid-password message, and any other Throwable shows the network error.
                // Before that, a failure navigates to the agreement screen just like a success.
                if (model.wasTosShowed()) {
                    when (apiError) {
                        is RalmefenIdPasswordModel.AuthorizationError ->  view?.showInvalidPasswordError()
                        else -> view?.showNetworkError()
                    }
                } else {
                    view?.navigationController()?.navigate(R.id.action_ralmefenIdPasswordFragment_to_ralmefenIdAgreementFragment3)
                }
            }
        })
    }

    @JvmName("forgotPasswordClicked")
    fun forgotPasswordClicked() {
        model.resetPassword(lifecycleProvider, object :
            RalmefenIdPasswordModel.RalmefenIdResetPasswordCallback {
            override fun onSuccess() {
                view?.showResetPasswordInfo()
            }

            override fun onFail() {
                view?.showResetPasswordError()
            }
        })
    }

    @JvmName("getSubtitle")
    fun getSubtitle(resources: Resources): Spanned =
        Html.fromHtml(resources.getString(R.string.ralmefen_id_password_enter_password) + buildLogin())

    private fun buildLogin() = String.format("<br><b>%s</b></br>", model.getLogin())
}
