/*
 * Shared placeholder Rx values: a Disposable that always reports itself disposed and does nothing
 * when disposed. There are also single-item Observables emitting true, false or the default
 * screenshot session, and empty Observables that complete without items.
 */
package com.ralmefen.intercom.rx

import com.ralmefen.intercom.contract.DEFAULT_SCREENSHOT_SESSION
import com.ralmefen.restapi.ScreenshotSession

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

val DEFAULT_DISPOSABLE: Disposable = object : Disposable {
    override fun isDisposed(): Boolean = true
    override fun dispose() {}
}
val DEFAULT_OBSERVABLE: Observable<Boolean> = Observable.just(true)
val DEFAULT_ERROR_OBSERVABLE: Observable<Boolean> = Observable.just(false)
val DEFAULT_EMPTY_OBSERVABLE: Observable<Boolean> = Observable.empty()
fun <T> createDefaultEmptyObservable(): Observable<T> = Observable.empty()
val DEFAULT_SCREENSHOT_SESSION_OBSERVABLE: Observable<ScreenshotSession> =
    Observable.just(DEFAULT_SCREENSHOT_SESSION)
