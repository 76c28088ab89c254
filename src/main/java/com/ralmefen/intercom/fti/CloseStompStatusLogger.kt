package com.ralmefen.intercom.fti

import timber.log.Timber

/**
 * The status is a nullable Boolean; a null status is logged as the text "null".
 */
private object CloseStompStatusLogger : (Boolean?) -> Unit {

    override fun invoke(b: Boolean?) {
        Timber.d("Stomp disconnection status=$b")
    }

}
