package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object GetRingPositionErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Logs the ring position failure with its stack trace at error level.
        Timber.e(e, "Get ring position error")
    }

}
