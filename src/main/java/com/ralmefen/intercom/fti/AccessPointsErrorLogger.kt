package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Only logs the wifi list load failure, at debug level and without a stack trace.
 */
private object AccessPointsErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.d("Error loading wifi list: $e")
    }

}
