/*
 * Once a day, reads the stored cloud-log status. If logging has been on for more than three days,
 * it stores the status as off with the default date, then pushes false into the named subject that
 * switches cloud logs. The timer starts in the constructor, so the first check comes one day after
 * creation. The resume and pause hooks do nothing.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.contract.DEFAULT_DATE_TIME
import com.ralmefen.intercom.model.LogsStatus
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class CloudLogsWatchdog @Inject constructor(
    private val logsStatusDao: LogsStatusDao,
    @Named("cloudCachedTreeTurnOnOffSubject") private val turnOnOffSubject: Subject<Boolean>
) : IWatchdog {

    private companion object Util {
        const val DAYS_TO_DISABLE = 3
        const val CHECK_RATE = 1L
    }

    init {
        Observable.interval(CHECK_RATE, TimeUnit.DAYS)
            .flatMap { logsStatusDao.readCurrentStatus() }
            .filter { shouldDisableLogs(it) }
            .flatMap { clearCloudLogStatus() }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribeBy(
                onNext = {
                    Timber.d("Cloud logs turned off after $DAYS_TO_DISABLE days")
                    disableCloudLogs()
                }
            )
    }

    /**
     * Saving comes before disableCloudLogs, so the stored status is already off when subscribers
     * receive false.
     */
    private fun clearCloudLogStatus(): Observable<Boolean> {
        return logsStatusDao.saveCurrentStatus(LogsStatus(false, DEFAULT_DATE_TIME))
    }

    private fun disableCloudLogs() {
        turnOnOffSubject.onNext(false)
    }

    /**
     * Example: logs turned on at 10:00 on day 1 give 10:00 on day 4 after plusDays, so any check
     * after that disables them. A status that is already off never passes.
     */
    private fun shouldDisableLogs(value: LogsStatus): Boolean =
        value.turnedOn && value.date.plusDays(DAYS_TO_DISABLE) < DateTime.now()

    override fun onResume() {}

    override fun onPause() {}
}
