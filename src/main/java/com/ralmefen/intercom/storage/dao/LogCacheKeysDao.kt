/*
 * Persists LogCacheKeys through BaseDao, overriding only the key template and read. read swaps any
 * storage error for createDefaultEmptyObservable() instead of passing it on to subscribers.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.LogCacheKeys
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogCacheKeysDao @Inject constructor(override val storage: RxSnappyDbStorage) :
    BaseDao<LogCacheKeys>(storage) {

    override val key: String = "LOG_CACHE_KEYS_DATA:%s"

    override fun read(id: String): Observable<LogCacheKeys> =
        storage.read(buildKey(id), LogCacheKeys::class.java).onErrorResumeNext(
            createDefaultEmptyObservable()
        )
}
