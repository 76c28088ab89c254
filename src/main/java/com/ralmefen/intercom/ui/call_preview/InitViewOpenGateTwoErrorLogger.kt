/*
 * Function that logs a throwable from the request to open gate two.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewOpenGateTwoErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Sip open gate two error")
    }

}
