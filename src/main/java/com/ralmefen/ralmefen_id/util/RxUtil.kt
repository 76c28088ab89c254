package com.ralmefen.ralmefen_id.util

import io.reactivex.Observable
import java.io.Serializable

/**
 * @return Observable that emits the receiver and then completes.
 * @param <T> item type
 * @see Observable.just
 */
fun <T : Serializable> T.asObservable(): Observable<T> {
    // The value is emitted on each subscription, followed by completion.
    return Observable.just(this)
}
