package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs whether setting static IPv4 succeeded on the manual ethernet path.
 */
private object ConfigureEthernetManualStaticLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set static ipv4, success: $b")
    }

}
