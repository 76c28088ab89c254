/*
 * Function that logs a throwable raised while waiting for the SIP initialized event.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewSipEventInitializedErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Listen to sip event initialized error")
    }

}
