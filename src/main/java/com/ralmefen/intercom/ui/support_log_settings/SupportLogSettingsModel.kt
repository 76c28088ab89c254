/*
 * Wraps the logs status DAO: the observable reader feeds the presenter's save chain, the blocking
 * reader supplies the initial state, and the saver wraps a boolean in LogsStatus.
 */
package com.ralmefen.intercom.ui.support_log_settings

import com.ralmefen.intercom.model.LogsStatus
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import io.reactivex.Observable
import javax.inject.Inject

class SupportLogSettingsModel @Inject constructor(private val dao: LogsStatusDao) : SupportLogSettingsContract.Model {

    fun getCurrentLogsStatusObservable(): Observable<LogsStatus> = dao.readCurrentStatus()

    /**
     * blockingFirst waits on the calling thread for the first emitted status.
     */
    fun getCurrentLogsStatus(): LogsStatus = dao.readCurrentStatus().blockingFirst()

    fun saveCurrentLogsStatus(status: Boolean): Observable<Boolean> = dao.saveCurrentStatus(LogsStatus(status))

}
