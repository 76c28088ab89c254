package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the add to address book outcome, true or false, at debug level.
 */
private object AddToAddressBookLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Added to address book, success: $b")
    }

}
