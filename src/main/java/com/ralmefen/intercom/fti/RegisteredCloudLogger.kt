/*
 * Logs a fixed debug line for each Boolean without including its value.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object RegisteredCloudLogger : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Registered device cloud")
    }
}
