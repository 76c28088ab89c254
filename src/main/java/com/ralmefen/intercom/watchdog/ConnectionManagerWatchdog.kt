/*
 * Keeps the client's server connection in step with login, network state and group changes.
 * Listeners set up in init react to connection errors, local-connection events, network status,
 * group or master changes and logout by calling connect, onPause or both. connect builds a single
 * Rx chain that waits for a logged-in user, connects, logs in and retries on errors, storing the
 * result in connected. onPause cancels that chain and starts a disconnect, so at most one connect
 * chain is live at a time.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.watchdog.base.IWatchdog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Watchdog, dzięki któremu możliwe jest automatyczne połączenie po zalogowaniu się użytkownika;
 * gdy użytkownik jest zalogowany, a sieć dostępna, połączenie zostanie utworzone
 */

@Singleton
class ConnectionManagerWatchdog
@Inject
constructor(internal val connectionManager: ConnectionManager,
            private val connectionStatusWatchdog: ConnectionStatusWatchdog,
            private val localConnectionWatchdog: LocalConnectionWatchdog,
            private val userManager: UserManager,
            private val currentGroupWatchdog: CurrentGroupWatchdog,
            private val localMasterWatchdog: LocalMasterWatchdog,
            private val remoteMasterWatchdog: RemoteMasterWatchdog,
            @Named(value = "remoteConnectionErrorSubject")
            private val remoteConnectionErrorSubject: Subject<Boolean>) : IWatchdog {

    // Holds the running connect chain; each connect call replaces it and dispose clears it.
    private var connectDisposable: Disposable? = null
    private var disconnectDisposable: Disposable? = null
    // Last login result from the connect chain; reset to false whenever a connect or pause starts.
    private var connected = false

    init {
        // A connection error signal restarts the connect chain, which disposes any attempt already
        // running.
        remoteConnectionErrorSubject
                .observeOn(ApplicationSchedulers.cached())
                .subscribeBy(
                        onNext = {
                            Timber.i("Connection error detected, connection restart")
                            connect()
                        }
                )

        // Reconnects when the local connection becomes available, unless the current login type is
        // LOCAL.
        localConnectionWatchdog.listen()
                .filter { it }
                .flatMap { connectionManager.loginTypeAsObservable() }
                .filter { it != LoginType.LOCAL }
                .subscribeBy(
                        onNext = {
                            connect()
                        })
        connectionStatusWatchdog.listen()
                .subscribeBy(
                        onNext = {
                            if (it.connected) {
                                connect()
                            } else {
                                onPause()
                            }
                        })

        // Emissions from any of the three sources inside the same one-second window yield a single
        // restart with the latest value, so a burst of group and master changes does not reconnect
        // several times.
        Observable.merge(currentGroupWatchdog.listen(), localMasterWatchdog.listen(), remoteMasterWatchdog.listen())
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(ApplicationSchedulers.cached())
                .subscribeBy(
                        onNext = {
                            Timber.i("Group change detected, connection restart")
                            onPause()
                            connect()
                        }
                )

        // Logout tears down the connection without reconnecting.
        userManager.onLogOutSubject
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribeBy(
                        onNext = {
                            onPause()
                        },
                        onError = {
                            Timber.e(it, "LogOut error")
                        })
    }

    override fun onResume() {
        // Resuming restarts the connection, as is done on a group change. The network, group and
        // error listeners set up in init also reconnect.
        onPause()
        connect()
    }

    private fun connect() {
        connected = false
        connectDisposable?.dispose()
        // Each retryWhen resubscribes everything above it, so a connect error retries after 1 s
        // and a login error after 2 s, both starting again from the login check; nothing passes
        // while the user is logged out.
        connectDisposable = userManager.isLoggedIn()
                .filter { it }
                .flatMap { connectionManager.connect() }
                .retryWhen { errors -> errors.delay(RETRY_CONNECTION_TIMEOUT, TimeUnit.SECONDS) }
                .switchMap { if (it) connectionManager.login() else DEFAULT_ERROR_OBSERVABLE }
                .retryWhen { errors -> errors.delay(RETRY_LOGIN_TIMEOUT, TimeUnit.SECONDS) }
                .retryUntil { connected }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(
                        {
                            connected = it
                            Timber.i("Connection status: $it")
                        },
                        {
                            Timber.e(it, "Connection error")
                            connected = false
                            // A terminal error clears both disposables, so nothing retries until a
                            // listener or onResume calls connect again.
                            dispose()
                        },
                        {
                            Timber.i("Connection initialization stop: ${DateTime.now()}")
                        },
                        {
                            Timber.i("Connection initialization start: ${DateTime.now()}")
                        }
                )
    }

    private fun dispose() {
        disposeAll(connectDisposable, disconnectDisposable)
        connectDisposable = null
        disconnectDisposable = null
    }

    // Disposes the connect chain first, so its retries cannot reconnect while the disconnect runs.
    override fun onPause() {
        connected = false
        dispose()
        disconnectDisposable = connectionManager.disconnect()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(
                        {
                            Timber.i("Disconnection status: $it")
                        },
                        {
                            Timber.e(it, "Disconnection error")
                        })
    }

    // False while a connect attempt is still in progress, after a pause, and after login emits
    // false.
    fun clientIsConnected(): Boolean = connected

    fun clientIsNotConnected(): Boolean = !clientIsConnected()

    private companion object Util {
        // Retry delays in seconds for connect errors and login errors respectively.
        const val RETRY_CONNECTION_TIMEOUT = 1L
        const val RETRY_LOGIN_TIMEOUT = 2L
    }
}
