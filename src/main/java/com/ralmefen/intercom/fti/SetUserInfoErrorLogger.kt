/*
 * Logs failures of the user-creation call, attached with doOnError in setUserInfo.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SetUserInfoErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        Timber.e(e, "Set user info error")
    }

}
