/*
 * Logs each set-name Throwable at error level with its stack trace.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetNameErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "Set device name error")
    }
}
