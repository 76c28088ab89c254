/*
 * Caches IncomingCallCached entries under INCOMING_CALL_DATA keys, taking save, update, delete and
 * contains from BaseDao and adding only a typed read.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.IncomingCallCached
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IncomingCallCachedDao @Inject constructor(override val storage: RxSnappyDbStorage) : BaseDao<IncomingCallCached>(storage) {

    override val key: String
        get() = "INCOMING_CALL_DATA:%s"

    /**
     * Storage errors are replaced by createDefaultEmptyObservable, so contains reflects that
     * fallback.
     */
    override fun read(id: String): Observable<IncomingCallCached> {
        return storage.read(buildKey(id), IncomingCallCached::class.java)
            .onErrorResumeNext(createDefaultEmptyObservable<IncomingCallCached>())
    }
}
