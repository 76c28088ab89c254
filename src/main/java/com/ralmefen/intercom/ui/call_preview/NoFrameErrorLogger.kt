/*
 * Rx error consumer that writes one fixed error line about a missing in-call preview frame.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object NoFrameErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("inCallPreview no frame error")
    }

}
