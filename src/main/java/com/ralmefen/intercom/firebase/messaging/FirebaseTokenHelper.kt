package com.ralmefen.intercom.firebase.messaging

import android.content.Context

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.firebase.getStableToken
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.storage.hasFirebaseToken
import com.ralmefen.intercom.storage.readCurrentFirebaseToken
import com.ralmefen.intercom.storage.removeCurrentFirebaseToken
import com.ralmefen.intercom.storage.saveCurrentFirebaseToken
import com.ralmefen.restapi.EnvironmentType
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.MessagingConfiguration
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import com.google.firebase.iid.FirebaseInstanceId

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Keeps the gateway push registration in step with the device token: only a changed, non-empty
 * token is registered and saved, after any stored token is unregistered and removed. GwApi is
 * lazy, so it is not built until a register or unregister call runs. isStaging chooses the
 * DEVELOPMENT environment when registering.
 */
class FirebaseTokenHelper @Inject constructor(
    private val storage: RxSnappyDbStorage,
    private val gwApi: Lazy<GwApi>,
    @Named("isStaging")
    private val isStaging: Boolean) {

    // Logs the progress of a token update
    val defaultObserver = object : Observer<Boolean> {
        // The id and token are read when a subscription starts, before the chain emits. The
        // Disposable is not kept, so this observer cannot cancel the update.
        override fun onSubscribe(d: Disposable) {
            Timber.d("Token update start. Firebase id: ${FirebaseInstanceId.getInstance().id}, token: ${FirebaseInstanceId.getInstance().getStableToken()}")
        }

        // The observer holds no state, so this one instance can be shared by several
        // subscriptions.
        override fun onNext(newTokenHandled: Boolean) {
            Timber.d("Token update ${if (newTokenHandled) "success" else "failure" }")
        }

        // Gateway failures are turned into fallback emissions by onErrorResumeNext, so they do not
        // arrive here. Errors from the storage calls can. getStableToken runs when manageToken()
        // is called, outside the stream, so an exception from it is thrown to the caller and does
        // not reach this method.
        override fun onError(e: Throwable) {
            Timber.e(e, "Token update error")
        }

        // Not called after onError. It runs once every inner flatMap stream has completed.
        override fun onComplete() {
            Timber.d("Token update end")
        }
    }

    /**
     * Get current firebase token from device.
     * If it differs from the stored one and is not empty, it is sent to the server
     * and saved to local storage.
     * @return Observable<Boolean> result of saving the new token,
     *                             DEFAULT_ERROR_OBSERVABLE if the new token is the same or empty
     */
    fun manageToken(): Observable<Boolean>
        = getTokenFromFirebase()
        .flatMap(this::manageNewToken)


    /**
     * Get current firebase token from device
     * @return Observable<String> string with current firebase token
     *                             (token can be invalid)
     */
    private fun getTokenFromFirebase(): Observable<String>
        = Observable.just(FirebaseInstanceId.getInstance().getStableToken())

    /**
     * Update the token when local storage contains another token.
     * @param newToken potentially update firebase token to save
     * @return Observable<Boolean> result of updateToken if the token changed,
     *                             DEFAULT_ERROR_OBSERVABLE if the new token is the same
     */
    private fun manageNewToken(newToken: String) : Observable<Boolean>
        = storage.readCurrentFirebaseToken()
        .flatMap { currentToken ->
            Observable.just(currentToken != newToken)
                .flatMap { isChanged -> if (isChanged) updateToken(currentToken, newToken) else DEFAULT_ERROR_OBSERVABLE }
        }


    /**
     * If the new token is empty, nothing will be changed.
     * Otherwise the current token is removed when it is not empty,
     * the new token is registered and overwrites the current one in local storage.
     * @param currentToken potentially outdated token
     * @param newToken potentially new token for updating
     * @return Observable<Boolean> result of saving the new token,
     *                             DEFAULT_ERROR_OBSERVABLE if the new token is empty
     */
    private fun updateToken(currentToken: String, newToken: String): Observable<Boolean>
        = isTokenValid(newToken)
        .flatMap { isCorrect ->
            if (isCorrect) DEFAULT_ERROR_OBSERVABLE
            else isTokenValid(currentToken)
                .flatMap { isOldCorrect -> if (isOldCorrect) DEFAULT_OBSERVABLE else removeCurrentToken() }
                .flatMap { registerToken(newToken) }
                .flatMap { isRegistered -> if (isRegistered) storage.saveCurrentFirebaseToken(newToken) else DEFAULT_ERROR_OBSERVABLE }
        }

    /**
     * Check if passed token is empty.
     * @param newToken potentially empty token
     * @return Observable<Boolean> true if token is empty,
     *                             false if token is not empty
     */
    private fun isTokenValid(newToken: String): Observable<Boolean>
        = Observable.just(newToken)
        .filter(String::isNotEmpty)
        .isEmpty
        .toObservable()

    /**
     * Unregister current (existing in local storage) token.
     * @return Observable<Boolean> true if the current token was unregistered and removed,
     *                             DEFAULT_OBSERVABLE if there is no stored token
     */
    fun removeCurrentToken(): Observable<Boolean>
        = storage.hasFirebaseToken()
        .flatMap { isAnyOld -> if (isAnyOld) removeCurrentTokenValue() else DEFAULT_OBSERVABLE }

    /**
     * Unregister current (existing in local storage) token and remove it from local storage.
     * @return Observable<Boolean> true once both steps have emitted
     */
    private fun removeCurrentTokenValue(): Observable<Boolean>
        = storage.readCurrentFirebaseToken()
        .flatMap { oldToken ->
            unregisterToken(oldToken).subscribeOn(ApplicationSchedulers.cached())
                .doOnNext { Timber.d("Current firebase token unregister status: $it") }
                .zipWith(
                    storage.removeCurrentFirebaseToken()
                        .doOnNext { Timber.d("Current firebase token remove status: $it") },
                    BiFunction { tUnregisterResult: Boolean, tRemoveResult: Boolean -> true }
                )
        }

    /**
     * Unregister token on the gateway.
     * @return Observable<Boolean> true if token was unregistered,
     *                             DEFAULT_ERROR_OBSERVABLE on error
     */
    private fun unregisterToken(oldToken: String): Observable<Boolean>
            = gwApi.get().unregisterApplicationFormPushMessages(oldToken)
                .map { true }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .doOnNext { Timber.d("Unregister status $it") }

    /**
     * Register token on the gateway
     * @param tokenToRegister token which should be register
     * @return Observable<Boolean> true if token was registered,
     *                             DEFAULT_ERROR_OBSERVABLE on error
     */
    private fun registerToken(tokenToRegister: String): Observable<Boolean>
        = gwApi.get().registerApplicationForPushMessages(MessagingConfiguration(
            token = tokenToRegister,
            environment =  if (isStaging) EnvironmentType.DEVELOPMENT else EnvironmentType.PRODUCTION))
        .map { true }
        .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
        .doOnNext { Timber.d("Register firebase token status: $it") }


    /**
     * Remove current instance id from firebase.
     * @return Observable<Boolean> true if the instance id was removed,
     *                             DEFAULT_OBSERVABLE in case of any issue
     */
    private fun removeTokenFromFirebase(): Observable<Boolean>
            = Observable.create<Boolean> { emitter ->
                try {
                    // deleteInstanceId blocks and may throw, so it runs on whatever thread
                    // subscribes. Subscribe off the main thread.
                    FirebaseInstanceId.getInstance().deleteInstanceId()
                    // Emits exactly one value, and only after the delete has returned.
                    emitter.onNext(true)
                    emitter.onComplete()
                } catch(e: Exception) {
                    // Passing the exception to onError, rather than letting it escape, lets the
                    // doOnError log and the DEFAULT_OBSERVABLE fallback handle it.
                    emitter.onError(e)
                }
            }
            .doOnError { Timber.e(it, "Firebase instance id delete error") }
            .onErrorResumeNext(DEFAULT_OBSERVABLE)

    companion object {
        // Builds the helper from MainApplication providers for callers that cannot be injected.
        // The GwApi stays lazy here as well.
        fun create(applicationContext: Context): FirebaseTokenHelper
                = FirebaseTokenHelper(
                    MainApplication.provideStorage(applicationContext),
                    MainApplication.provideLazyGwApi(applicationContext),
                    MainApplication.provideStaging(applicationContext))

    }

}
