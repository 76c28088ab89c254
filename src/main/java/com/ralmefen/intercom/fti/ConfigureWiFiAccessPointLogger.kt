package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs whether setting the active access point succeeded, at debug level.
 */
private object ConfigureWiFiAccessPointLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set active access point, success: $b")
    }

}
