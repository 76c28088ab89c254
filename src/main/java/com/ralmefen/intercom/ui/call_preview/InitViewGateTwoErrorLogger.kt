/*
 * Function that logs a failure, with its throwable, as a gate two error.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewGateTwoErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Sip gate two error")
    }

}
