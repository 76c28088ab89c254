/*
 * Logs the user out each time the OAuth service reports an authentication request, and logs the
 * resulting status. The subscription is made once at construction and never disposed.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.intercom.manage.UserHelper
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AuthenticationRequestWatchdog @Inject constructor(
    service: OAuthService,
    userHelper: UserHelper
) : IWatchdog {

    init {
        val withStatus = service.listenToAuthenticateRequestSubject()
            .flatMap { userHelper.logOut() }
            .subscribeOn(ApplicationSchedulers.cached())

        // An error terminates this subscription, so requests after a failed logout are not
        // handled.
        withStatus.subscribeBy(
            onError = { Timber.e(it, "User log out error after authentication request") },
            onNext = { Timber.i("User log out status=$it after authentication request") }
        )
    }

    override fun onPause() {
    }

    override fun onResume() {
    }
}
