/*
 * Stores LogCache entities in RxSnappyDbStorage under keys from the "LOG_CACHE_DATA:%s" template,
 * overriding the BaseDao operations. save and update address each entity by its own key, while
 * delete and contains act only on the default key.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import com.ralmefen.timber.internal.cache.LogCache
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogCacheDao @Inject constructor(override val storage: RxSnappyDbStorage) : BaseDao<LogCache>(
    storage
) {

    override val key: String = "LOG_CACHE_DATA:%s"

    override fun buildDefaultKey(): String = buildKey(String.empty())

    override fun save(entity: LogCache): Observable<Boolean> =
        save(entity.key, entity)

    /**
     * A failing storage read resumes with createDefaultEmptyObservable(), so callers don't get the
     * failure as an error.
     */
    override fun read(id: String): Observable<LogCache> =
        storage.read(buildKey(id), LogCache::class.java).onErrorResumeNext(
            createDefaultEmptyObservable()
        )

    override fun update(entity: LogCache): Observable<Boolean> =
        update(entity.key, entity)

    override fun delete(): Observable<Boolean> =
        delete(buildDefaultKey())

    override fun contains(): Observable<Boolean> =
        contains(buildDefaultKey())
}
