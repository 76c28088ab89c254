/*
 * Drives the verification-code screen: login asks the model to check the email and maps each
 * callback outcome to a view message, while resend asks the model to send the email again. Each
 * request shows a progress HUD that every one of its callbacks hides. View calls use safe calls,
 * so callbacks arriving after the view is cleared do nothing.
 */
package com.ralmefen.ralmefen_id.verification_code

import android.arch.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject
import timber.log.Timber

class VerificationCodePresenter @Inject constructor(val model: VerificationCodeModel) : VerificationCodeContract.Presenter {

	override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
	override var view: VerificationCodeContract.View? = null

	override fun initView() {
		super.initView()
		// Fills the email label from model.login after the base setup.
		view?.setUserEmailText(model.login)
	}

	fun login() {
		view?.showProgressHud()
		model.checkRalmefenIdEmail(lifecycleProvider, object : VerificationCodeModel.RalmefenIdLoginCallback {
			override fun onEmailExistsButNotVerified(id: String) {
				view?.hideProgressHud()
				view?.showEmailNotVerifiedError()
			}

			override fun onEmailNotExists() {
				view?.hideProgressHud()
				view?.showEmailNotExistsError()
			}

			override fun onError() {
				view?.hideProgressHud()
				view?.showEmailCheckError()
			}

			override fun onEmailExistsAndVerified() {
				Timber.i("NimbusID login")
				view?.hideProgressHud()
				// Only this outcome marks the user logged in, and it does so before
				// finishRalmefenId.
				model.setLoggedIn(true)
				view?.finishRalmefenId()
			}
		})
	}

	fun resend() {
		Timber.i("NimbusID resend email clicked")
		view?.showProgressHud()
		model.resend(lifecycleProvider, object : VerificationCodeModel.ResendEmailCallback {
			override fun onSuccess() {
				Timber.i("resend onSuccess")
				view?.hideProgressHud()
				// The success message reuses model.login.
				view?.showResendEmailSuccessHud(model.login)
			}

			override fun onFail() {
				Timber.i("resend onNoUpdateAvailable")
				view?.hideProgressHud()
				view?.showResendEmailError()
			}
		})
	}
}
