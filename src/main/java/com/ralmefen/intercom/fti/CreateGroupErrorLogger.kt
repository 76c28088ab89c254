package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object CreateGroupErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Logs the create group failure with its stack trace at error level.
        Timber.e(e, "Create group error")
    }

}
