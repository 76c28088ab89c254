/*
 * Function that logs a mute failure with the same message as InitViewSipMuteErrorLogger.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object MuteCallErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Sip mute error")
    }

}
