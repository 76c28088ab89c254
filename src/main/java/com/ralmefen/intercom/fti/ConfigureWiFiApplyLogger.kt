package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs whether applying the wlan configuration succeeded, at debug level.
 */
private object ConfigureWiFiApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config wlan, success: $b")
    }

}
