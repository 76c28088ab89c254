/*
 * Singleton helper that wipes the injected SnappyDB database by deleting keys taken from its key
 * iterator and reports the outcome as an Observable<Boolean>.
 */
package com.ralmefen.intercom.storage

import com.snappydb.DB
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorageHelper @Inject constructor(private val db: DB) {
    companion object DbParams {
        private const val BATCH_SIZE = 100
    }

    // Deletes every key in batches; any failure still yields true.
    fun clear(): Observable<Boolean> {

        return Observable.create<Boolean> {
            try {
                // use closes the key iterator even when a delete throws. Deletion runs at
                // subscription, not when clear() is called.
                db.allKeysIterator().use { iterator ->
                    iterator.byBatch(BATCH_SIZE).forEach { batch ->
                        batch.forEach { key ->
                            db.del(key)
                        }
                    }
                }
                it.onNext(true)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }.onErrorReturnItem(true)
    }


}
