/*
 * Logs each ring-position Boolean result at debug level, with its value included.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetRingPositionResultLogger : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Set ring position, success: $it")
    }
}
