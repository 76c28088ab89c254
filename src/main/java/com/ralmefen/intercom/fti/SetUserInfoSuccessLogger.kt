/*
 * Logs the success flag of the user-creation call, attached with doOnNext in setUserInfo.
 */
package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SetUserInfoSuccessLogger : Consumer<Boolean> {

    override fun accept(b: Boolean?) {
        Timber.d("Set user info, success: $b")
    }

}
