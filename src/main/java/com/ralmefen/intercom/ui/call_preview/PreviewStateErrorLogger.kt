/*
 * Function that logs a throwable raised while calculating the preview state.
 */
package com.ralmefen.intercom.ui.call_preview

import timber.log.Timber

internal object PreviewStateErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Calculate preview state error")
    }

}
