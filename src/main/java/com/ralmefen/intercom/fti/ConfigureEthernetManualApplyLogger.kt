package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the same text as ConfigureEthernetAutoApplyLogger, but for the manual path.
 */
private object ConfigureEthernetManualApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config eth, success: $b")
    }

}
