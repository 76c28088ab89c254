/*
 * When resumed, this checks whether a remote user is logged in and, if so, runs the token helper's
 * manageToken, with results going to the helper's default observer. onPause disposes that work.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/** Watchdog responsible for updating the firebase token when a remote user is logged in. */
@Singleton
class FirebaseWatchdog @Inject constructor(
    private val userManager: UserManager,
    private val tokenHelper: FirebaseTokenHelper
) : IWatchdog {

    private var disposable: Disposable? = null

    override fun onResume() {
        // Cancels any earlier run before starting a new one.
        onPause()

        userManager.isRemoteUserLoggedIn()
            .flatMap {
                if (it) {
                    tokenHelper.manageToken()
                } else {
                    DEFAULT_ERROR_OBSERVABLE
                }
            }
            .doOnSubscribe { disposable = it }
            .subscribeOn(ApplicationSchedulers.io())
            .subscribe(tokenHelper.defaultObserver)
    }

    override fun onPause() {
        disposable?.dispose()
        // Clearing the handle means a later onPause without a new resume has nothing to dispose.
        disposable = null
    }
}
