/*
 * Rx error consumer that logs a failure from the stop-a-call counter, together with its throwable.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StopACallCounterErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Stop a call counter error")
    }

}
