/*
 * Rx error consumer that logs a remote preview failure together with its throwable.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RemotePreviewErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Remote preview error")
    }

}
