/*
 * Logs a fixed debug line for each ConnectionType, whichever type it is.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetNetworkStartedLogger : Consumer<ConnectionType> {
    override fun accept(it: ConnectionType) {
        Timber.d("Set network started")
    }
}
