package com.ralmefen.intercom.fti

import timber.log.Timber

/**
 * This is a Kotlin function type rather than an Rx Consumer; it logs the API close status.
 */
private object CloseApiStatusLogger : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        Timber.d("Api close status=$b")
    }

}
