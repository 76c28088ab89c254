package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the add to address book failure with its stack trace at error level.
 */
private object AddToAddressBookErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "Add to address book error")
    }

}
