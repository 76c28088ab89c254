/*
 * Persists ScreenshotSessionCacheKeys through BaseDao, supplying only its own key template and a
 * read. That read resumes with createDefaultEmptyObservable() when the storage read fails, so
 * callers see no error.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.ScreenshotSessionCacheKeys
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScreenshotSessionCacheKeysDao @Inject constructor(override val storage: RxSnappyDbStorage) :
    BaseDao<ScreenshotSessionCacheKeys>(storage) {

    override val key: String = "SCREENSHOT_SESSION_CACHE_KEYS_DATA:%s"

    /**
     * All other operations come unchanged from BaseDao.
     */
    override fun read(id: String): Observable<ScreenshotSessionCacheKeys> =
        storage.read(buildKey(id), ScreenshotSessionCacheKeys::class.java).onErrorResumeNext(
            createDefaultEmptyObservable()
        )
}
