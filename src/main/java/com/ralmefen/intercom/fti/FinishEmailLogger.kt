package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object FinishEmailLogger : Consumer<String> {

    override fun accept(s: String) {
        // Writes the email string unchanged into the debug log.
        Timber.d("Fti getUserEmail: $s")
    }

}
