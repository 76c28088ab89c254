/*
 * Caches IncomingCallIdCached entries under INCOMING_CALL_ID_DATA keys; writes and contains come
 * from BaseDao, which reduces their outcome to a Boolean.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.IncomingCallIdCached
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IncomingCallIdCachedDao @Inject constructor(override val storage: RxSnappyDbStorage) : BaseDao<IncomingCallIdCached>(storage) {

    override val key: String = "INCOMING_CALL_ID_DATA:%s"

    /**
     * Read failures switch to createDefaultEmptyObservable instead of reaching the caller or
     * contains.
     */
    override fun read(id: String): Observable<IncomingCallIdCached> {
        return storage.read(buildKey(id), IncomingCallIdCached::class.java)
            .onErrorResumeNext(createDefaultEmptyObservable<IncomingCallIdCached>())
    }
}
