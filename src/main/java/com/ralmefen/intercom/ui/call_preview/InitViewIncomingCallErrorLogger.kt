/*
 * Function that logs a throwable raised while listening for incoming calls.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object InitViewIncomingCallErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Listen to incoming call error")
    }

}
