package com.ralmefen.ralmefen_id.verification_code

import android.arch.lifecycle.Lifecycle
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel
import com.ralmefen.restapi.GwApi
import com.ralmefen.translation.TranslatedException
import com.ralmefen.translation.http.HttpTranslatedException
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Requests run on cachedScheduler, and every callback is delivered on mainScheduler.
 */
class VerificationCodeModel @Inject constructor(
        private val flowModel: RalmefenIdFlowModel,
        private val gwApi: GwApi,
        @param:Named("cachedScheduler") private val cachedScheduler: Scheduler,
        @param:Named("mainScheduler") private val  mainScheduler: Scheduler
) : VerificationCodeContract.Model {

    /**
     * Read from the flow's credentials on each access, so it always matches the current flow
     * state.
     */
    val login: String
        get() = flowModel.ralmefenIdCredentials.login

    interface ResendEmailCallback {
        fun onSuccess()

        fun onFail()
    }

    fun resend(lifecycleProvider : LifecycleProvider<Lifecycle.Event>?, callback: ResendEmailCallback) {
        // A missing userId is sent as an empty string.
        gwApi.resendVerificationEmail(flowModel.userId ?: "")
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Resend verification email error")
                            callback.onFail()
                        },
                        onNext = {
                            Timber.d("Resend verification email success")
                            callback.onSuccess()
                        }
                )

    }

    interface RalmefenIdLoginCallback {
        fun onEmailExistsAndVerified()

        fun onEmailExistsButNotVerified(id: String)

        fun onEmailNotExists()

        fun onError()
    }

    /**
     * Verified user goes to onEmailExistsAndVerified, and unverified passes its id. Error code 404
     * goes to onEmailNotExists, and any other failure goes to onError.
     */
    fun checkRalmefenIdEmail(lifecycleProvider : LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdLoginCallback) {
        gwApi.getUserByEmailWithClientToken(login)
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Get user by email error: " + it.javaClass)
                            when (it::class) {
                                TranslatedException::class -> {
                                    showErrorByCode((it as TranslatedException).getCode(), callback)
                                }
                                HttpTranslatedException::class -> {
                                    showErrorByCode((it as HttpTranslatedException).getCode(), callback)
                                }
                                else -> {
                                    callback.onError()
                                }
                            }
                        },
                        onNext = {
                            Timber.d("Get user by email success: " + it)
                            if (it.verified) {
                                callback.onEmailExistsAndVerified()
                            } else {
                                callback.onEmailExistsButNotVerified(it.id)
                            }
                        }
                )
    }

    private fun showErrorByCode(code: Int, callback: RalmefenIdLoginCallback) {
        // Only 404 means the email is unknown; every other code counts as a generic error.
        if (NO_USER_WITH_GIVEN_EMAIL_FOUND_ERROR_CODE == code) {
            callback.onEmailNotExists()
        } else {
            callback.onError()
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        flowModel.loggedIn = loggedIn
    }

    private companion object Util {

        private const val NO_USER_WITH_GIVEN_EMAIL_FOUND_ERROR_CODE = 404
    }
}
