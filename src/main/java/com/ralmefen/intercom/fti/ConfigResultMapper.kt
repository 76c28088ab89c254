/*
 * Turns a configuration result into either an error stream or a single logged true.
 */
package com.ralmefen.intercom.fti

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object ConfigResultMapper : Function<Any, ObservableSource<out Boolean>> {
    override fun apply(it: Any): Observable<out Boolean> {
        // Only a Boolean false matches here, and every other value of any type takes the success
        // branch.
        return if (it == false) {
            Observable.error(Throwable("Interface configuration failed, applying settings again"))
        } else {
            Observable.just(true).doOnNext(ReadyLogConsumer)
        }
    }
}
