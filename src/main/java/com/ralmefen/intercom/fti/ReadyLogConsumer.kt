/*
 * Logs a debug line for each Boolean received, whatever its value.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object ReadyLogConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Interface ready")
    }
}
