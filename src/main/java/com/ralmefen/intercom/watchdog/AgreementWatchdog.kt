/*
 * Checks whether a logged-in remote user has accepted the current terms version, and signals
 * agreementRequestSubject when they have not. A check runs five seconds after each login event or
 * each checkForNewVersion call. It authenticates as the client, fetches the current agreement,
 * then fetches the user's record by email and compares the version with the user's acceptance. The
 * pipeline is built at construction, and onPause and onResume do nothing.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.ralmefen_id.Agreement
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.restapi.GwApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Works only for remote user
 */
@Singleton
class AgreementWatchdog @Inject constructor(
    private val userManager: UserManager,
    private val connectionManager: ConnectionManager,
    private val oAuthService: OAuthService,
    private val api: GwApi,
    @Named("agreementRequestSubject")
    private val agreementRequestSubject: Subject<Unit>
) : IWatchdog {

    /**
     * Manual trigger source that feeds the same check as login events.
     */
    private val subject: Subject<Unit> =
        PublishSubject.create()

    init {
        Observable.merge(connectionManager.onLoginSubject, subject)
            .delay(5, TimeUnit.SECONDS)
            .flatMap { userManager.isRemoteUserLoggedIn() }
            .filter { it }
            .flatMap {
                oAuthService.clientAuthenticate()
                    .flatMap { api.getCurrentAgreementWithClientToken() }
                    .flatMap { agreement ->
                        userManager.getRemoteUser()
                            .flatMap { api.getUserByEmailWithClientToken(it.userName) }
                            .map { agreement.currentVersion to it.tosAccepted }
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .map { Agreement.isCurrentVersionAccepted(it.first, it.second) }
            .filter { !it }
            .map { Unit }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribe(agreementRequestSubject)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    fun checkForNewVersion() {
        subject.onNext(Unit)
    }
}
