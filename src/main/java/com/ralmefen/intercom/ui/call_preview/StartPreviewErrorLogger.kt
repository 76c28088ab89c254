/*
 * Rx error consumer that logs a failure while loading the local MJPEG preview, together with its
 * throwable.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StartPreviewErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Loading local mjpeg preview error")
    }

}
