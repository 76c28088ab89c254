package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the same text as ConfigureEthernetManualApplyLogger, so the two lines read alike.
 */
private object ConfigureEthernetAutoApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config eth, success: $b")
    }

}
