/*
 * Small Observable helpers: a null check and a one-second timer. There are also transformers, for
 * use with compose, that add retry and timeout behaviour.
 */
package com.ralmefen.intercom.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import java.util.concurrent.TimeUnit

/**
 * Emits Unit for any non-null value. For null it fails at once.
 */
fun <T> errorOnNull(value: T?): Observable<Unit> {
    return if (value == null) {
        Observable.error(NullPointerException("Value is not initialized, setup is required!"))
    } else {
        Observable.just(Unit)
    }
}

fun defaultDelay() = Observable.timer(1, TimeUnit.SECONDS)

fun <Upstream> addRetryPolicy(): ObservableTransformer<Upstream, Upstream> {
    return ObservableTransformer {
        // Each error resubscribes after five seconds, with no retry limit. The 20-second timeout
        // then fails the stream whenever that long passes without an item.
        it.retryWhen { error ->
            error
                .delay(5, TimeUnit.SECONDS)
        }
            .timeout(20, TimeUnit.SECONDS)
    }
}


fun <Upstream> addTimeoutPolicy(): ObservableTransformer<Upstream, Upstream> {
    return ObservableTransformer {
        // Errors whenever two minutes pass without an item, counting from subscription for the
        // first.
        it.timeout(2, TimeUnit.MINUTES)
    }
}
