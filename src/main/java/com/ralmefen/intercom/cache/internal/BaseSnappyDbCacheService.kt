/*
 * Implements the cache service on an injected RxSnappyDb storage, which must be set by injection
 * before any method is called. Save and remove turn a successful storage result into true and
 * switch failures to DEFAULT_ERROR_OBSERVABLE. Read passes the storage stream and its errors
 * through unchanged.
 */
package com.ralmefen.intercom.cache.internal

import com.ralmefen.intercom.cache.Cache
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.snappydb.storage.RxSnappyDbStorage

import io.reactivex.Observable

import javax.inject.Inject

abstract class BaseSnappyDbCacheService : ICacheService {

    @Inject
    lateinit var storage: RxSnappyDbStorage

    override fun <T> save(key: String, cache: Cache<T>): Observable<Boolean> {
        return storage.create(key, cache)
                .map { true }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    override fun <T> read(key: String, classOfT: Class<T>): Observable<T> {
        return storage.read(key, classOfT)
    }

    override fun remove(key: String): Observable<Boolean> {
        return storage.delete(key)
                .map { true }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

}
