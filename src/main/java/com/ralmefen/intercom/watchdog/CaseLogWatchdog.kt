/*
 * Once a minute, asks each of the load and receive case logs to log, and writes one debug line for
 * each emitted result. The timer starts in the constructor on the cached scheduler, so the resume
 * and pause hooks do nothing.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.logger.cases.CaseLog
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CaseLogWatchdog @Inject constructor(
    private val loadCaseLog: LoadCaseLog,
    private val receiveCaseLog: ReceiveCaseLog
) : IWatchdog {

    private companion object Util {
        const val REFRESH_RATE = 1L
    }

    /**
     * Built on first use inside the timer, after both injected logs already exist.
     */
    private val cases: List<CaseLog<*>> by lazy {
        listOf<CaseLog<*>>(
            loadCaseLog,
            receiveCaseLog
        )
    }

    init {
        Observable.interval(REFRESH_RATE, TimeUnit.MINUTES)
            .flatMap {
                // flatMap merges the streams from the cases, so one case does not wait for the
                // other. An error from any case ends the whole timer, because onError ends the
                // chain.
                Observable.fromIterable(cases).flatMap { caseLog -> caseLog.log().toObservable() }
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribeBy(
                onError = { Timber.e(it, "Case log error") },
                onNext = { Timber.d("Case log success") })
    }

    override fun onResume() {}
    override fun onPause() {}
}
