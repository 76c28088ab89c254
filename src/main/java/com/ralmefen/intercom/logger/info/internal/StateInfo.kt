/*
 * Groups a tag with a list of messages, supports destructuring into both, and writes each message
 * to Timber at info level under that tag; implementers supply their own init.
 */
package com.ralmefen.intercom.logger.info.internal

import com.ralmefen.intercom.rx.ApplicationSchedulers
import io.reactivex.Observable
import timber.log.Timber

interface StateInfo {

    val tag: String
    val messages: List<String>

    operator fun component1(): String = tag
    operator fun component2(): List<String> = messages

    fun logInfo() {
        // The subscription is not kept, so logging cannot be cancelled once started.
        Observable.fromIterable(messages)
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe {
                Timber.tag(tag).i(it)
            }
    }

    fun init()
}
