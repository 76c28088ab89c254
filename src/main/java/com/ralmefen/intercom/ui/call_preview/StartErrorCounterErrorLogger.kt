/*
 * Rx error consumer that logs a failure from the error counter together with its throwable.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StartErrorCounterErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error counter error")
    }

}
