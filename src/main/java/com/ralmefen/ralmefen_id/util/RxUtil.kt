package com.ralmefen.ralmefen_id.util

import io.reactivex.Observable
import java.io.Serializable

/**
 * @return Observable that emits *value* and then completes.
 * @param value item to emit
 * @param <T> item type
 * @see Observable.just
 */
fun <T : Serializable> asObservable(value: T): Observable<T> {
    // The value is emitted on each subscription, followed by completion.
    return Observable.just(value)
}
