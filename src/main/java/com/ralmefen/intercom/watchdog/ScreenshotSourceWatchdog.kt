/*
 * Keeps the image loader's local or remote mode in step with the login type. Login events and,
 * while resumed, a ten-second poll both feed one subject, whose subscriber reconfigures the loader
 * on the main thread only when the mode changes.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ScreenshotSourceWatchdog @Inject constructor(
        private val imageLoader: ImageLoader,
        private val connectionManager: ConnectionManager
) : IWatchdog {

    private var disposable: Disposable? = null
    private val sourceSubject: Subject<LoginType> = PublishSubject.create()

    init {
        // The filter compares against the loader's current mode before switching threads, so LOCAL
        // arriving while already local is dropped and setUpImageLoader runs only on a change.
        sourceSubject
                .map { it == LoginType.LOCAL }
                .filter { it != imageLoader.isInLocalMode() }
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribeBy(onNext = {
                    Timber.d("Image source change ${if (it) "local" else "remote"}, image loader update.")
                    imageLoader.setUpImageLoader(it)
                })

        connectionManager.onLoginSubject.subscribe(sourceSubject)
    }

    private companion object {
        const val CHECK_RATE = 10L
    }

    override fun onResume() {
        // Stopping any running poll first keeps repeated onResume calls from leaving two pollers
        // alive.
        onPause()
        // Subscribing the subject as observer returns no Disposable, so doOnSubscribe captures it
        // for onPause; the first check fires after ten seconds, and the login type is read only
        // while connected.
        Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
                .flatMap { connectionManager.isConnected() }
                .filter { it }
                .flatMap { connectionManager.loginTypeAsObservable() }
                .doOnSubscribe { disposable = it }
                .subscribe(sourceSubject)
    }

    override fun onPause() {
        disposable?.dispose()
        disposable = null
    }
}
