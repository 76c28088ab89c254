/*
 * Decides whether a remote master should be watched and whether it is reachable. The condition
 * holds only for a logged-in remote user on a non-local connection, and a successful token refresh
 * counts as active.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.watchdog.base.IDevicesWatchdog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Unit

import timber.log.Timber

@Singleton
class RemoteMasterWatchdog @Inject constructor(
        private val connectionManager: ConnectionManager,
        private val userManager: UserManager
) : IDevicesWatchdog {

    override var disposable: Disposable? = null
    override val notActiveSubject: Subject<Unit> = PublishSubject.create()
    override val active = AtomicBoolean(false)

    override fun connectionCondition(): Observable<Boolean> {
        // Zip pairs the two sources' emissions in order and stops with the shorter one; loggedIn
        // true with localConnection false gives true, and every other pair gives false.
        return Observable.zip(
                userManager.isRemoteUserLoggedIn(),
                connectionManager.isLocalConnection,
                BiFunction<Boolean, Boolean, Boolean> { loggedIn, localConnection ->
                    loggedIn && !localConnection
                }
        )
    }

    override fun devicesAreActive(): Observable<Boolean> {
        // An empty refresh falls back to DEFAULT_ERROR_OBSERVABLE, and any error becomes a single
        // false, so a failed refresh reads as inactive and does not end the stream with an error.
        return connectionManager.refreshToken()
                .switchIfEmpty(DEFAULT_ERROR_OBSERVABLE)
                .onErrorReturnItem(false)
                .doOnNext { Timber.d("Remote master is active: $it") }
    }
}
