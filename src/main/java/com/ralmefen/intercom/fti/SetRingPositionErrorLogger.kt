/*
 * Logs each ring-position Throwable at error level with its stack trace.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetRingPositionErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "Set ring position error")
    }
}
