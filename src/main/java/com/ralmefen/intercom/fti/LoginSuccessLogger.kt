/*
 * Logs a debug line for each Token received without writing the token itself.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.Token
import io.reactivex.functions.Consumer
import timber.log.Timber

object LoginSuccessLogger : Consumer<Token> {
    override fun accept(it: Token) {
        Timber.d("Logged in")
    }
}
