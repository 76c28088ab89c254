/*
 * Declares the key-based contract for saving, reading and removing cached values, each answered as
 * an Observable.
 */
package com.ralmefen.intercom.cache.internal

import com.ralmefen.intercom.cache.Cache

import io.reactivex.Observable

interface ICacheService {
    fun <T> save(key: String, cache: Cache<T>): Observable<Boolean>
    fun <T> read(key: String, classOfT: Class<T>): Observable<T>
    fun remove(key: String): Observable<Boolean>
}
