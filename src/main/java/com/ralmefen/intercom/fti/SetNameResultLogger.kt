/*
 * Logs each set-name Boolean result at debug level, with its value included.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetNameResultLogger : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Set device name, success: $it")
    }
}
