/*
 * Function that logs a throwable raised while listening to the SIP event stream.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewSipEventsErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Listen to sip events error")
    }

}
