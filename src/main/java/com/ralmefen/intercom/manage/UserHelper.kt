/*
 * Wraps user actions across the user manager, connection manager and gateway API as Observables.
 * Logout clears local state first, then reaches the user manager's logout even when stopping
 * screenshots fails or times out.
 */
package com.ralmefen.intercom.manage

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.restapi.GwApi
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserHelper @Inject constructor(
    private val userManager: UserManager,
    private val connectionManager: ConnectionManager,
    private val ftiFlowModel: FtiFlowModel,
    private val gwApi: GwApi,
    @Named("cloudCachedTreeTurnOnOffSubject") private val cloudCachedTreeTurnOnOffSubject: Subject<Boolean>
) {

    fun logOut(): Observable<Boolean> = userManager.isRemoteUserLoggedIn()
        .doOnNext {
            ftiFlowModel.clear()
            cloudCachedTreeTurnOnOffSubject.onNext(false)
        }
        .flatMap {
            // Stopping screenshots gets one second, and an empty result becomes false. Any error
            // up to here, timeout included, is turned into false by onErrorReturnItem.
            if (it) {
                connectionManager.stopScreenshots()
                    .take(1)
                    .timeout(1, TimeUnit.SECONDS)
                    .defaultIfEmpty(false)
            } else DEFAULT_ERROR_OBSERVABLE
        }
        .onErrorReturnItem(false)
        .flatMap {
            userManager.logOut()
        }

    /**
     * Errors from either lookup pass through unchanged.
     */
    fun getUserId(): Observable<String> = getUserEmail()
        .flatMap {
            gwApi.getUserByEmailWithClientToken(it)
        }
        .map {
            it.id
        }

    fun getUserEmail(): Observable<String> = userManager.getRemoteUser()
        .map {
            it.userName
        }
}
