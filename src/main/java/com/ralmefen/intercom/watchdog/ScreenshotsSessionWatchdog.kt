package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.stomp.ScreenShot

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

import timber.log.Timber

@Singleton
class ScreenshotsSessionWatchdog @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val userManager: UserManager,
    private val connectionManagerWatchdog: ConnectionManagerWatchdog,
    private val connectionStatusWatchdog: ConnectionStatusWatchdog
) : IWatchdog {

    private val startSubject: Subject<Unit>
    private var disposable: Disposable? = null
    private var startScreenshotsDisposable: Disposable? = null

    private companion object {
        /**
         * Seconds. The first check fires 30 seconds after onResume, not at once.
         */
        const val CHECK_RATE = 30L
    }

    init {
        startSubject = PublishSubject.create<Unit>()

        // Bursts of start requests from login and the periodic check collapse to at most one
        // startScreenshots call per second, using the latest request.
        startSubject
            .throttleLast(1, TimeUnit.SECONDS)
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribeBy(
                onError = { Timber.e(it, "Screenshot session init error") },
                onNext = {
                    Timber.i("Screenshot session init")
                    startScreenshots()
                }
            )

        // Login restarts go through the same subject, so they share the one-second throttle with
        // the periodic check.
        connectionManager.onLoginSubject
            .map { Unit }
            .doOnNext { Timber.i("Start new screenshot session on login") }
            .subscribe(startSubject)

        connectionStatusWatchdog.listen()
            .filter { !it.connected }
            .doOnNext { Timber.i("Stop screenshot session connection status disconnected") }
            .subscribeBy {
                // Only the running session stops here. The periodic check keeps going and restarts
                // it once connected again.
                startScreenshotsDisposable?.dispose()
            }
    }

    private fun startScreenshots() {
        // Ending any previous session first keeps at most one screenshot subscription alive.
        startScreenshotsDisposable?.dispose()
        startScreenshotsDisposable = connectionManager.startScreenshots()
            .onErrorResumeNext(createDefaultEmptyObservable())
            .retryUntil { connectionManagerWatchdog.clientIsConnected() }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribe(
                { value: ScreenShot? -> Timber.d("New screenshot: $value") },
                { throwable: Throwable -> Timber.e(throwable, "Screenshot subscribe error") },
                { Timber.i("Screenshot initialization stop: ${DateTime.now()}") },
                { Timber.i("Screenshot initialization start: ${DateTime.now()}") }
            )
    }

    override fun onResume() {
        // Clearing any earlier interval first keeps repeated onResume calls from stacking periodic
        // checks.
        onPause()
        // Periodically restarts the screenshot session when logged in, connected and none is running
        Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
            .flatMap { userManager.isLoggedIn() }
            .filter { it }
            .flatMap { connectionManager.loginTypeAsObservable() }
            .filter { it != LoginType.NOT_LOGGED }
            .flatMap { connectionManager.isConnected() }
            .filter { it }
            .flatMap { connectionManager.isScreenshotsRunningAsObservable }
            .filter { !it }
            .map { Unit }
            .doOnNext { Timber.i("Start new screenshot session when is no screenshot running") }
            .doOnSubscribe { newDisposable -> disposable = newDisposable }
            .subscribe(startSubject)
    }

    /**
     * The login and disconnect subscriptions made in init stay active. Only the periodic check and
     * the current session stop.
     */
    override fun onPause() {
        disposable?.dispose()
        disposable = null
        startScreenshotsDisposable?.dispose()
        startScreenshotsDisposable = null
    }
}
