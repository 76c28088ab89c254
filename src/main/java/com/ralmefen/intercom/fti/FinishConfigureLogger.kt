package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object FinishConfigureLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        // Logs the final configure result of the fti flow at debug level.
        Timber.d("Fti configure: $b")
    }

}
