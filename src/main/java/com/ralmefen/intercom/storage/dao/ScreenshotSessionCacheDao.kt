/*
 * Stores ScreenshotSessionCache entities in RxSnappyDbStorage in the same way as LogCacheDao. save
 * and update use each entity's own key, while delete and contains work on the default key, built
 * from String.empty() instead of an id.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.model.ScreenshotSessionCache
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScreenshotSessionCacheDao @Inject constructor(override val storage: RxSnappyDbStorage) :
    BaseDao<ScreenshotSessionCache>(storage) {

    override val key: String = "SCREENSHOT_SESSION_CACHE_DATA:%s"

    override fun buildDefaultKey(): String = buildKey(String.empty())

    override fun save(entity: ScreenshotSessionCache): Observable<Boolean> =
        save(entity.key, entity)

    /**
     * A failing storage read resumes with createDefaultEmptyObservable(), so the failure doesn't
     * reach subscribers as an error.
     */
    override fun read(id: String): Observable<ScreenshotSessionCache> =
        storage.read(buildKey(id), ScreenshotSessionCache::class.java).onErrorResumeNext(
            createDefaultEmptyObservable()
        )

    override fun update(entity: ScreenshotSessionCache): Observable<Boolean> =
        update(entity.key, entity)

    override fun delete(): Observable<Boolean> =
        delete(buildDefaultKey())

    override fun contains(): Observable<Boolean> =
        contains(buildDefaultKey())
}
