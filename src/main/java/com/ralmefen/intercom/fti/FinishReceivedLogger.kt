/*
 * Logs a debug line for each Unit received and ignores its value.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object FinishReceivedLogger : Consumer<Unit> {
    override fun accept(t: Unit?) {
        Timber.d("Finish received")
    }
}
