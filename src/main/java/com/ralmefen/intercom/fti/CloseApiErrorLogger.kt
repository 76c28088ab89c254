package com.ralmefen.intercom.fti

import timber.log.Timber

/**
 * Logs the API close failure with its stack trace at error level.
 */
private object CloseApiErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it, "Api close error")
    }

}
