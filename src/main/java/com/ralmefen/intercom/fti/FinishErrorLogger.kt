package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object FinishErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Logs the fti flow finish failure with its stack trace at error level.
        Timber.e(e, "Fti flow finish error")
    }

}
