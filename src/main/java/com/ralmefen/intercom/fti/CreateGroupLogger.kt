package com.ralmefen.intercom.fti

import io.reactivex.functions.Consumer
import timber.log.Timber

private object CreateGroupLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        // The Boolean is not printed, so the message is the same for any value.
        Timber.d("Group created")
    }

}
