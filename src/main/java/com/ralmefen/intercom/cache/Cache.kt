/*
 * Defines a Serializable cache backed by a mutable list that each implementer supplies, with
 * default methods that wrap list operations in RxJava Observables.
 */
package com.ralmefen.intercom.cache

import io.reactivex.Observable

import java.io.Serializable

import timber.log.Timber

interface Cache<T> : Serializable {
    /**
     * Observable.just takes an already computed value, so remove, add, addAll and the emptiness
     * checks act when called, even if nobody subscribes.
     */
    fun remove(value: T): Observable<Boolean> = Observable.just(values.remove(value))
    fun add(value: T): Observable<Boolean> = Observable.just(values.add(value))
        .doOnNext { Timber.d("New value added to cache: $value") }

    fun addAll(newValues: List<T>): Observable<Boolean> = Observable.just(values.addAll(newValues))
        .doOnNext { Timber.d("New values added to cache: $newValues") }

    /**
     * Unlike add and remove, clear runs only when the Observable is subscribed to.
     */
    fun clear(): Observable<Unit> = Observable.fromCallable { values.clear() }

    fun isEmpty(): Observable<Boolean> = Observable.just(values.isEmpty())
    fun isNotEmpty(): Observable<Boolean> = Observable.just(values.isNotEmpty())

    /**
     * Iterates the live list at subscription time, not at call time.
     */
    fun values(): Observable<T> = Observable.fromIterable(values)
    val values: MutableList<T>
}
