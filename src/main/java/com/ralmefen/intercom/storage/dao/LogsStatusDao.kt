/*
 * Keeps the logs status under the fixed id "CURRENT" in RxSnappyDbStorage. saveCurrentStatus
 * writes it, and readCurrentStatus reads it back through read, which, unlike the other DAOs here,
 * passes storage errors on unchanged.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.contract.DEFAULT_DATE_TIME
import com.ralmefen.intercom.model.LogsStatus
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogsStatusDao @Inject constructor(override val storage: RxSnappyDbStorage) :
    BaseDao<LogsStatus>(storage) {

    override val key: String = "CLOUD_LOG_DATA:%s"

    override fun read(id: String): Observable<LogsStatus> =
        storage.read(buildKey(id), LogsStatus::class.java)

    /**
     * map turns every emission into true, and a failed save is replaced by
     * DEFAULT_ERROR_OBSERVABLE. The "CURRENT" id must match the one readCurrentStatus reads.
     */
    fun saveCurrentStatus(status: LogsStatus): Observable<Boolean> =
        save("CURRENT", status)
            .map { true }
            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    // Falls back to a disabled status when the stored one can't be read.
    fun readCurrentStatus(): Observable<LogsStatus> =
        read("CURRENT")
            .onErrorReturn { LogsStatus(false, DEFAULT_DATE_TIME) }
}
