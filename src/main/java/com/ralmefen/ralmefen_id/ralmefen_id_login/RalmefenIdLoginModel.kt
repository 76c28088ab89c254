/*
 * Handles the login screen's checks. It validates the email format locally and asks the server
 * whether an account exists for an email. It also reads and writes login state kept in the flow
 * model. The server check first authenticates the client and then looks up the user. It runs on
 * the cached scheduler and delivers results on the main scheduler, turning them into
 * RalmefenIdLoginCallback calls. The skip-related methods return fixed values or have empty
 * bodies.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login

import android.arch.lifecycle.Lifecycle
import android.text.TextUtils

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.commons.validators.EmailValidator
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

class RalmefenIdLoginModel @Inject constructor(
        private val gwApi: GwApi,
        private val service: OAuthService,
        @Named("cachedScheduler") private val cachedScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler,
        private val flowModel: RalmefenIdFlowModel,
        @Named("debug") val debug: Boolean
) : RalmefenIdLoginContract.Model {


    private companion object Util {
        /**
         * A translated error with this code is treated as no account for the email; any other code
         * becomes a generic error.
         */
        private var NO_USER_WITH_GIVEN_EMAIL_FOUND_ERROR_CODE = 404
    }

    /**
     * validate reads only this property, so it must be set before validate is called.
     */
    var email: String? = null

    fun validate(callback: RalmefenIdLoginValidationCallback) {
        if (EmailValidator().validate(email)) {
            callback.isValid()
        } else {
            callback.invalidEmail()
        }
    }

    fun isLogin(): Boolean {
        // True only when the flow model's stored login is non-empty.
        return !TextUtils.isEmpty(flowModel.ralmefenIdCredentials.login)
    }

    fun getLogin(): String {
        return flowModel.ralmefenIdCredentials.login
    }

    fun setRalmefenIdLogin(email: String) {
        flowModel.setRalmefenIdLogin(email)
    }

    fun checkRalmefenIdEmail(email: String, lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdLoginCallback) {
        service
                .clientAuthenticate()
                .flatMap { gwApi.getUserByEmailWithClientToken(email) }
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Email verification error: " + it::class.java)
                            when {
                                // Exact class comparison, so a subclass of either exception goes
                                // to the else branch. Example: an HttpTranslatedException with
                                // code 404 gives onEmailNotExists, and one with code 500 gives
                                // onError.
                                it::class == TranslatedException::class -> showErrorByCode((it as TranslatedException).code, callback)
                                it::class == HttpTranslatedException::class -> showErrorByCode((it as HttpTranslatedException).code, callback)
                                else -> callback.onError()
                            }
                        },
                        onNext = {
                            Timber.d("Email verification status: $it")
                            if (it.verified == true) {
                                // Reached only when verified is exactly true; false or null take
                                // the else branch, which passes the user id along.
                                callback.onEmailExistsAndVerified()
                            } else {
                                callback.onEmailExistsButNotVerified(it.id)
                            }
                        }

                )
    }

    private fun showErrorByCode(code: Int, callback: RalmefenIdLoginCallback) {
        if (NO_USER_WITH_GIVEN_EMAIL_FOUND_ERROR_CODE == code) {
            callback.onEmailNotExists()
        } else {
            callback.onError()
        }
    }

    /**
     * These setters write straight into the flow model, so anything else reading that model sees
     * the new values.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        flowModel.loggedIn = loggedIn
    }

    fun setUserId(userId: String) {
        flowModel.userId = userId
    }

    override fun clearWrongPassword() {
        flowModel.wrongPassword = false
    }

    /**
     * Fixed answers: no don't-show option, never the start of skipping, and skip always shown;
     * increaseSkipCounter and setDontShowFID do nothing.
     */
    fun canSetDontShow(): Boolean {
        return false
    }

    fun increaseSkipCounter() {
    }

    fun isBeginningOfSkipping(): Boolean {
        return false
    }

    fun setDontShowFID() {
    }

    fun shouldShowSkip(): Boolean {
        return true
    }

    interface RalmefenIdLoginValidationCallback {
        fun invalidEmail()

        fun isValid()
    }

    interface RalmefenIdLoginCallback {
        fun onEmailExistsAndVerified()

        fun onEmailExistsButNotVerified(id: String)

        fun onEmailNotExists()

        fun onError()
    }

}
