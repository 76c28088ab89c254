/*
 * Logs each local registration Throwable at error level with its stack trace.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object RegisterLocalErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "Register device local error")
    }
}
