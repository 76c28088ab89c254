package com.ralmefen.intercom.fti

import timber.log.Timber

/**
 * Logs the stomp disconnection failure with its stack trace at error level.
 */
private object CloseStompErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it, "Stomp disconnection error")
    }

}
