/*
 * When Firebase rotates the instance token, forwards it through FirebaseTokenHelper.manageToken
 * only if a remote user is logged in; otherwise DEFAULT_ERROR_OBSERVABLE is used.
 * tokenHelper.defaultObserver receives either result. The work subscribes on the io scheduler, and
 * the subscription captured in doOnSubscribe is disposed in onDestroy.
 */
package com.ralmefen.intercom.firebase.messaging

import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.google.firebase.iid.FirebaseInstanceIdService

import io.reactivex.disposables.Disposable

class TokenRefreshService : FirebaseInstanceIdService() {

    /**
     * Lazy, so both helpers are built from applicationContext on first use, not at construction.
     */
    private val userManager by lazy { UserManager.create(applicationContext) }
    private val tokenHelper by lazy { FirebaseTokenHelper.create(applicationContext) }
    /**
     * Holds only the subscription from the latest onTokenRefresh.
     */
    private var disposable: Disposable? = null

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        userManager.isRemoteUserLoggedIn()
                .flatMap { isLoggedIn ->
                    if (isLoggedIn) {
                        tokenHelper.manageToken()
                    } else {
                        DEFAULT_ERROR_OBSERVABLE
                    }
                }
                .doOnSubscribe { disposable = it }
                .subscribeOn(ApplicationSchedulers.io())
                .subscribe(tokenHelper.defaultObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }
}
