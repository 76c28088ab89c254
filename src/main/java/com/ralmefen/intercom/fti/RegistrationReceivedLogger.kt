/*
 * Logs a fixed debug line for each Boolean received and ignores its value.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object RegistrationReceivedLogger : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        Timber.d("Registration received")
    }
}
