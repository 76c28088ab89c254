/*
 * While resumed, checks once a minute whether a user is logged in and, if so, asks the connection
 * manager to refresh the token, logging each result or error.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TokenWatchdog @Inject constructor(
        private val connectionManager: ConnectionManager,
        private val userManager: UserManager) : IWatchdog {

    private var disposable: Disposable? = null

    override fun onResume() {
        // Disposes any running timer first, so repeated resumes never stack refresh loops.
        onPause()

        // The first tick comes one minute after subscribing; any error ends the chain, so
        // refreshes stop until the next onResume.
        disposable = Observable.interval(REFRESH_RATE, TimeUnit.MINUTES)
            .flatMap { userManager.isLoggedIn() }
            .filter { it }
            .flatMap { connectionManager.refreshToken() }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribeBy(
                    onError = { Timber.e(it, "Token refresh error") },
                    onNext = { Timber.d("Token refresh status: $it") })
    }

    override fun onPause() {
        disposable?.dispose()
        disposable = null
    }

    private companion object Util {
        const val REFRESH_RATE = 1L
    }
}
