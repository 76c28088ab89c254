package com.ralmefen.timber.internal.cloud

import com.ralmefen.timber.Log
import io.reactivex.Observable

/**
 * Logger API declaration.
 */
interface LogApi {
    /**
     * Posts [logs] to cloud/remote logger service.
     */
    fun log(logs: List<Log>): Observable<LogResponse>

    /**
     * Returns status of the logging service.
     */
    fun status(): Observable<StatusResponse>
}
