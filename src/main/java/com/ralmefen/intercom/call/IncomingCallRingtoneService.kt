/*
 * Plays the incoming-call ringtone on the main thread and silences it on its own after
 * STOP_RINGTONE_AFTER seconds. start and stop share one CompositeDisposable and clear it before
 * subscribing, so each call cancels whatever chain came before, including a pending delayed stop.
 * The ringtone object is built lazily from the injected Context on first use.
 */
package com.ralmefen.intercom.call

import android.content.Context

import com.ralmefen.intercom.rx.ApplicationSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Measured in seconds, because the delay in start passes TimeUnit.SECONDS.
 */
private const val STOP_RINGTONE_AFTER = 30L

@Singleton
class IncomingCallRingtoneService @Inject constructor(private val context: Context) : RingtoneService {

    private val ringtone by lazy { IncomingCallRingtone.create(context) }

    override fun start() {
        // Disposing the previous chain drops any delayed stop still pending, so it cannot cut
        // short this new ringing.
        disposables.clear()
        disposables.add(start.subscribe())
    }

    override fun stop() {
        // Clearing first cancels a pending auto-stop from start, so the ringtone is stopped only
        // once.
        disposables.clear()
        disposables.add(stop.subscribe())
    }

    /**
     * Must stay declared above start: properties initialise in order, and start is built from
     * stop.
     */
    private val stop: Observable<Unit> =
        Observable.fromCallable {
            ringtone.stop()
        }
            .subscribeOn(ApplicationSchedulers.mainThread())
            .observeOn(ApplicationSchedulers.mainThread())
            .doOnComplete {
                Timber.d("Stop ringtone complete")
            }
            .doOnNext {
                Timber.d("Stop ringtone executed")
            }
            .doOnDispose {
                Timber.d("Stop ringtone finish")
            }
            .doOnError {
                Timber.e(it, "Stop ringtone error")
            }

    // Stops any playing ringtone, starts it and stops it again after STOP_RINGTONE_AFTER seconds.
    private val start: Observable<Unit> =
        stop.flatMap {
            Observable.fromCallable {
                ringtone.start()
            }
        }.doOnNext {
            Timber.d("Stop ringtone after delay init=${DateTime.now()}")
        }.delay(
            STOP_RINGTONE_AFTER,
            TimeUnit.SECONDS
        ).doOnNext {
            Timber.d("Stop ringtone after delay=${DateTime.now()}")
        }.flatMap {
            stop
        }
            .subscribeOn(ApplicationSchedulers.mainThread())
            .observeOn(ApplicationSchedulers.mainThread())
            .doOnComplete {
                Timber.d("Start ringtone complete")
            }
            .doOnNext {
                Timber.d("Start ringtone executed")
            }
            .doOnDispose {
                Timber.d("Start ringtone finish")
            }
            .doOnError {
                Timber.e(it, "Start ringtone error")
            }

    /**
     * Initialised last, but it is only touched from start and stop, which run after construction.
     */
    private val disposables = CompositeDisposable()
}
