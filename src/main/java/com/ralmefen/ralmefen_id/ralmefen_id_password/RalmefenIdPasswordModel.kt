/*
 * Drives the password step of sign-in by reading and writing the credentials, terms-of-service
 * state and wrong-password flag kept in the shared flow model, and by running the login and
 * password-reset requests. When terms were shown for the current login, login first sends the
 * accepted terms version and re-creates the client session, and only then authenticates with login
 * and password. Network work runs on the cached scheduler. Results are delivered on the main
 * scheduler, bound to a lifecycle when a provider is given, before reaching the caller's callback.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password

import android.arch.lifecycle.Lifecycle
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel
import com.ralmefen.ralmefen_id.util.asObservable
import com.ralmefen.restapi.AcceptedAgreementVersion
import com.ralmefen.restapi.CredentialsType
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.ResetPassword
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class RalmefenIdPasswordModel @Inject constructor(private val flowModel: RalmefenIdFlowModel,
                                                private val oAuthService: OAuthService,
                                                private val gwApi: GwApi,
                                                @Named("cachedScheduler") private val cachedScheduler: Scheduler,
                                                @Named("mainScheduler") private val mainScheduler: Scheduler) : RalmefenIdPasswordContract.Model {

    /**
     * Only clearPassword writes this field, while login reads its credentials from the flow model.
     */
    var password: String? = null

    /**
     * True only when the stored terms pair belongs to the current login and its flag is set, so a
     * pair ("a", true) with login "b" gives false.
     */
    fun wasTosShowed() = flowModel.tosShowed.first == flowModel.ralmefenIdCredentials.login && flowModel.tosShowed.second

    internal fun createAcceptedAgreementVersionAsObservable(currentVersion: String,
                                                            credentialsType: CredentialsType,
                                                            credentials: String): Observable<AcceptedAgreementVersion> {
        return AcceptedAgreementVersion(currentVersion, credentialsType, credentials).asObservable()
    }

    fun loginToRalmefenId(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdLoginCallback) {
        // wasTosShowed is read once here, when the chain is built, so later changes to the flow
        // model before subscription do not change which branch runs.
        Observable.just(wasTosShowed())
                .switchMap { wasShowed ->
                    if (wasShowed) {
                        // Accepted terms are sent before the session is re-created with client credentials
                        createAcceptedAgreementVersionAsObservable(flowModel.tosVersion.currentVersion, CredentialsType.PASSWORD, flowModel.ralmefenIdCredentials.password)
                                .flatMap { gwApi.sendAgreementVersionWithClientToken(flowModel.userId, it) }
                                .map { _ -> }
                                .doOnError { Timber.e(it, "Send agreement error") }
                                .onErrorReturn { it is NullPointerException }
                                .flatMap { oAuthService.remove() }
                                .flatMap { oAuthService.clientAuthenticate() }
                    } else {
                        // Without shown terms the chain goes straight to password authentication
                        // with no agreement call and no session reset.
                        Observable.just(Unit)
                    }
                }
                .flatMap { oAuthService.firstTimeOAuthAuthenticate(flowModel.ralmefenIdCredentials.login, flowModel.ralmefenIdCredentials.password) }
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle<Boolean>() ?: ObservableTransformer<Boolean, Boolean> { it })
                .subscribeBy(
                        onError = {
                            Timber.d("User login error")
                            callback.onFail(it)
                        },
                        onNext = {
                            Timber.d("User login status: $it")
                            flowModel.wrongPassword = false
                            if (it == true) callback.onSuccess()
                            else {
                                // A false result from authentication means the credentials were
                                // rejected, and the error sent to the callback has an empty
                                // message.
                                callback.onFail(AuthorizationError(String.empty()))
                                // wrongPassword is cleared on every result and set again only for
                                // a failed login after terms were shown, with wasTosShowed re-read
                                // at this moment.
                                if (wasTosShowed()) flowModel.wrongPassword = true
                            }
                        }
                )
    }

    fun resetPassword(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdResetPasswordCallback) {
        // The reset request carries only the login from the flow model, any emitted value counts
        // as success, and errors are logged before the callback is told.
        gwApi.resetPassword(ResetPassword(flowModel.ralmefenIdCredentials.login))
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle<Any>() ?: ObservableTransformer<Any, Any> { it })
                .subscribeBy(
                        onError = {
                            Timber.d(it, "Reset password error")
                            callback.onFail()
                        },
                        onNext = {
                            Timber.d("Reset password success")
                            callback.onSuccess()
                        }
                )
    }

    fun setRalmefenIdPassword(password: String) {
        flowModel.setRalmefenIdPassword(password)
    }

    fun getLoginPassword(): String = flowModel.ralmefenIdCredentials.password

    /**
     * Clears both the local field and the password stored in the flow model, so a later login
     * would send an empty password.
     */
    fun clearPassword() {
        password = String.empty()
        flowModel.setRalmefenIdPassword(String.empty())
    }

    fun getLogin(): String? = flowModel.ralmefenIdCredentials.login

    fun setIsFromRegistration(registration: Boolean) {
        flowModel.fromRegistration = registration
    }

    fun clearTosShowed() {
        flowModel.clearTosShowed()
    }

    /**
     * Reflects the flag set or cleared by the last result of loginToRalmefenId.
     */
    fun isPasswordWrong(): Boolean = flowModel.wrongPassword

    fun isPassword(): Boolean = false

    /**
     * Exception class.
     * @param message Exception message.
     */
    class AuthorizationError(override val message: String) : Exception(message)

    /**
     * Called on the main scheduler, and onFail receives either the stream's error or an
     * AuthorizationError for a rejected login.
     */
    interface RalmefenIdLoginCallback {
        fun onSuccess()

        fun onFail(apiError: Throwable)
    }

    /**
     * onFail carries no cause, so the reset error is visible only in the log.
     */
    interface RalmefenIdResetPasswordCallback {
        fun onSuccess()

        fun onFail()
    }
}
