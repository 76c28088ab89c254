/*
 * Rx consumer of a Disposable that writes a debug line when the remote preview starts, including
 * the disposable's hash code.
 */
package com.ralmefen.intercom.ui.call_preview

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RemotePreviewStartLogger : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("Remote preview start, ${t.hashCode()}")
    }

}
