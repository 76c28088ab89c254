/*
 * Function that logs a failure, with its throwable, as a gate one error.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewGateOneErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Sip gate one error")
    }

}
