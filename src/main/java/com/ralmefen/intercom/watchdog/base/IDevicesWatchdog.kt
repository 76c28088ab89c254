/*
 * Polls every ten seconds: when connectionCondition yields true it switches to devicesAreActive,
 * stores each result in active and pushes Unit to notActiveSubject for every false result.
 * Implementers supply the subject, the flag and the subscription slot; onResume starts polling
 * through createTask and onPause stops it.
 */
package com.ralmefen.intercom.watchdog.base

import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

interface IDevicesWatchdog : IWatchdog {

    /**
     * Condition about devices
     */
    fun devicesAreActive(): Observable<Boolean>

    /**
     * Connection condition
     */
    fun connectionCondition(): Observable<Boolean>

    val notActiveSubject: Subject<Unit>

    /**
     * @return most up to date listener
     */
    fun listen(): Subject<Unit> = notActiveSubject

    val active: AtomicBoolean

    var disposable: Disposable?

    fun createTask() {
        // Stopping first disposes any earlier subscription and clears active, so only one poll
        // runs.
        onPause()

        disposable = Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
                .flatMap { connectionCondition() }
                .switchMap { condition ->
                    if (condition) devicesAreActive()
                    else createDefaultEmptyObservable()
                }
                .doOnNext { active.set(it) }
                .filter { !it }
                .map { Unit }
                .doOnNext { Timber.d("Master is not detected") }
                .doOnError {
                    Timber.e(it, "Master detection error")
                    // Restarts polling after an error, since the failed chain itself has ended.
                    createTask()
                }
                .doOnSubscribe {
                    Timber.d("Master detection start")
                    // Records the subscription as it starts, so onPause can dispose it.
                    disposable = it
                }
                .doOnComplete { Timber.d("Master detection stop") }
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribe({ notActiveSubject.onNext(it) }, { })
    }

    override fun onResume() {
        createTask()
    }

    override fun onPause() {
        // Cleared so a stopped watchdog never reports devices as active.
        active.set(false)

        disposable?.dispose()
        disposable = null
    }

    private companion object {
        const val CHECK_RATE: Long = 10
    }
}
