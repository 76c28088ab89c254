/*
 * Logs each Boolean received and includes its value in the debug message.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object RegisteredLocalLogger : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Registered device local, success: $it")
    }
}
