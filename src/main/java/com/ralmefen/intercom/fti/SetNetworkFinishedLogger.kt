/*
 * Logs a fixed debug line for each Boolean and ignores its value.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetNetworkFinishedLogger : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("Set network finished")
    }
}
