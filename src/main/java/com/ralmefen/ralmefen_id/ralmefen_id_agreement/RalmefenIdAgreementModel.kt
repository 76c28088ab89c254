/*
 * Runs the agreement step of the RALMEFEN ID flow as Rx chains that start by fetching the current
 * agreement version from GwApi, combine it with a user looked up or registered by the login in the
 * flow model's credentials, and report to a callback. receiveAgreementData caches the user and
 * version in two fields, and isCurrentVersionAccepted reads those fields, so that property
 * reflects server data only after that call succeeds. Progress shared with other steps (user id,
 * tosShowed, tosVersion, wrongPassword, loggedIn) is written to RalmefenIdFlowModel. Every chain
 * subscribes on the cached scheduler, delivers on the main scheduler and is composed with the
 * caller's lifecycle provider.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement

import android.arch.lifecycle.Lifecycle
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.ralmefen_id.Agreement
import com.ralmefen.ralmefen_id.IAgreementVersionRepository
import com.ralmefen.ralmefen_id.LoginCredentials
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel
import com.ralmefen.restapi.AgreementVersion
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.NewUser
import com.ralmefen.restapi.NewUserRegistered
import com.ralmefen.restapi.Password
import com.ralmefen.restapi.User
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Model for the agreement step of the RALMEFEN ID flow. It fetches the current agreement version,
 * registers or looks up the user, records acceptance and stores the version through the
 * repository. Results reach callbacks on the main scheduler.
 */
class RalmefenIdAgreementModel @Inject constructor(
        private val flowModel: RalmefenIdFlowModel,
        private val gwApi: GwApi,
        private val repository: IAgreementVersionRepository,
        private val oAuthService: OAuthService,
        private val oAuthRepository: OAuthRepository,
        @Named("currentLanguageCode")
        private val locale: String,
        @Named("cachedScheduler")
        private val cachedScheduler: Scheduler,
        @Named("mainScheduler")
        private val mainScheduler: Scheduler,
        @Named("networkConnectionState")
        val networkConnectionState: (() -> Boolean)
) : RalmefenIdAgreementContract.Model {

    /**
     * Stays null until receiveAgreementData succeeds; it is assigned in that call's onNext, which
     * runs on the main scheduler.
     */
    private var currentVersion: AgreementVersion? = null
    private var user: User? = null

    /**
     * Before receiveAgreementData has filled the fields, the check runs with version "v0" and an
     * empty accepted list.
     */
    val isCurrentVersionAccepted
        get() = Agreement.Util.isCurrentVersionAccepted(currentVersion?.currentVersion
                ?: "v0", user?.tosAccepted
                ?: listOf())

    /**
     * The login and password used by every request in this model come from the shared flow model,
     * not from method parameters.
     */
    fun getCredentials(): LoginCredentials {
        return flowModel.ralmefenIdCredentials
    }

    fun setUserId(userId: String) {
        flowModel.userId = userId
    }

    /**
     * The user id is carried in the Pair next to the version so the last step can still emit it
     * after repository.create. The version stored locally is the same string that was sent with
     * NewUser. If any of the three steps fails, onFail is called, and nothing is stored when
     * registration fails.
     */
    fun createNewRalmefenId(password: String, confirmPassword: String, lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdAgreementModel.CreateNewRalmefenIdCallback) {
        val newUserObservable = gwApi.getCurrentAgreementWithClientToken()
                .flatMap { version: AgreementVersion ->
                    gwApi.registerNewUser(
                            NewUser(
                                    getCredentials().login,
                                    Password(password, confirmPassword),
                                    locale,
                                    version.currentVersion)
                    ).map { newUser: NewUserRegistered -> Pair(newUser.userId, version.currentVersion) }
                }
                .flatMap { pair: Pair<String, String> ->
                    repository.create(AgreementVersion(currentVersion = pair.second)).map { pair.first }
                }
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())

        newUserObservable.subscribeBy(
                onError = {
                    Timber.e(it, "New user registration error")
                    callback.onFail()
                },
                onNext = {
                    Timber.d("New user registration success: $it")
                    callback.onSuccess(it)
                })
    }

    /**
     * Steps: fetch the version, look up the user, send acceptance if it is missing, store the
     * version, then make sure an OAuth login exists. The result is a Boolean that decides between
     * success and a wrong password.
     */
    fun continueRalmefenIdClicked(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdAgreementModel.ContinueRalmefenIdCallback) {
        // Set before any request, so it stays set for this login even when the chain later fails.
        flowModel.tosShowed = Pair(flowModel.ralmefenIdCredentials.login, true)
        val continueRalmefenIdClickedObservable = gwApi.getCurrentAgreementWithClientToken()
                .flatMap { currentVersion: AgreementVersion ->
                    getUserByEmail()
                            .map { Pair(it, currentVersion) }
                }
                .switchMap { userWithCurrentVersion ->
                    // Acceptance is sent only when the user hasn't accepted the current version yet
                    if (Agreement.Util.isCurrentVersionAccepted(userWithCurrentVersion.second.currentVersion,
                                    userWithCurrentVersion.first.tosAccepted)) {
                        // The check above uses the version just fetched. When already accepted,
                        // the fetched version is passed on to be stored.
                        Observable.just(userWithCurrentVersion.second)
                    } else {
                        // Any error from sending acceptance is logged and replaced by an item. The
                        // chain therefore still passes the fetched version on and stores it, and
                        // the send's own result is discarded.
                        oAuthRepository.readOrDefault()
                                .flatMap { (_, _, oAuthToken) ->
                                    gwApi.sendAgreementVersionWithClientToken(
                                            userWithCurrentVersion.first.id,
                                            Agreement.Util.buildAcceptedAgreementVersion(userWithCurrentVersion.second, oAuthToken, getCredentials().password))
                                            .map { }
                                            .doOnError { Timber.e(it, "Send agreement error") }
                                            .onErrorReturn { it is NullPointerException }
                                            .map { userWithCurrentVersion.second }
                                }
                    }
                }
                .flatMap { repository.create(it) }
                .flatMap {
                    // The result of repository.create is ignored. If a refresh token is already
                    // stored, the step emits true. Otherwise the first-time OAuth authentication
                    // with the flow credentials supplies the Boolean.
                    oAuthRepository
                            .readOrDefault()
                            .map { tokenWithTime -> tokenWithTime.oAuthToken.refreshToken.isNotEmpty() }
                            .switchMap {
                                if (it)
                                    Observable.just(true)
                                else
                                    oAuthService.firstTimeOAuthAuthenticate(flowModel.ralmefenIdCredentials.login, flowModel.ralmefenIdCredentials.password)
                            }
                }
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())

        // A false result sets wrongPassword and calls onFail. An error calls onFail without
        // touching wrongPassword, so the flag changes only on an authentication result.
        continueRalmefenIdClickedObservable.subscribeBy(
                onError = {
                    Timber.e(it, "Continue error")
                    callback.onFail()
                },
                onNext = {
                    if (it) {
                        Timber.d("Continue success: $it")
                        flowModel.wrongPassword = false
                        callback.onSuccess()
                    } else {
                        Timber.d("Continue error failed to login")
                        flowModel.wrongPassword = true
                        callback.onFail()
                    }
                })
    }

    /**
     * Any lookup error resumes with Agreement.Util.DEFAULT_USER. Callers then go on with that user
     * instead of failing.
     */
    private fun getUserByEmail() =
            gwApi.getUserByEmailWithClientToken(getCredentials().login)
                    .onErrorResumeNext(Agreement.Util.DEFAULT_USER)

    /**
     * Passes through the flow model's stream unchanged.
     */
    fun isFromRegistration(): Observable<Boolean> {
        return flowModel.getFromRegistrationAsObservable()
    }

    /**
     * The user lookup and the version fetch start only after clientAuthenticate emits. The user is
     * fetched before the version, and the two are delivered together as a Pair.
     */
    fun receiveAgreementData(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: RalmefenIdAgreementModel.ReceiveAgreementDataCallback) {
        val receiveAgreementDataObservable = oAuthService.clientAuthenticate()
                .flatMap { getUserByEmail() }
                .flatMap { user ->
                    gwApi.getCurrentAgreementWithClientToken().map { Pair(user, it) }
                }
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())

        // The cached fields and the flow model are assigned before onSuccess, so the callback can
        // already read isCurrentVersionAccepted.
        receiveAgreementDataObservable.subscribeBy(
                onError = {
                    Timber.e(it, "Receive agreement data error")
                    callback.onFail()
                },
                onNext = {
                    user = it.first
                    flowModel.userId = it.first.id
                    flowModel.tosVersion = it.second
                    currentVersion = it.second
                    Timber.d("Receive agreement data success: $it")
                    callback.onSuccess()
                })
    }

    fun clearTosShowed() {
        flowModel.clearTosShowed()
    }

    fun setLoggedIn(loggedIn: Boolean) {
        flowModel.loggedIn = loggedIn
    }

    /**
     * onSuccess receives the user id that the server returned for the newly registered account.
     */
    interface CreateNewRalmefenIdCallback {
        fun onSuccess(userId: String)
        fun onFail()
    }

    /**
     * onFail covers both request errors and a failed first-time authentication.
     */
    interface ContinueRalmefenIdCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * onSuccess is called only after user, currentVersion, userId and tosVersion have been set.
     */
    interface ReceiveAgreementDataCallback {
        fun onSuccess()
        fun onFail()
    }
}
