/*
 * Persists HardwareInfo under HARDWARE_INFO_DATA keys, mostly through the single CURRENT id. read
 * swaps any storage error for createDefaultEmptyObservable, so readCurrent and containsCurrent
 * never see the raw failure.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.storage.dao.Dao.Util.CURRENT
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HardwareInfoDao @Inject constructor(override val storage: RxSnappyDbStorage) : BaseDao<HardwareInfo>(storage) {

    override val key: String
        get() = "HARDWARE_INFO_DATA:%s"

    /**
     * Because contains uses this read, a read failure is reported through whatever the fallback
     * emits rather than as an error.
     */
    override fun read(id: String): Observable<HardwareInfo> {
        return storage.read(buildKey(id), HardwareInfo::class.java)
            .onErrorResumeNext(createDefaultEmptyObservable<HardwareInfo>())
    }

    fun saveCurrent(entity: HardwareInfo): Observable<Boolean> = save(CURRENT, entity)

    fun readCurrent(): Observable<HardwareInfo> = read(CURRENT)

    fun updateCurrent(entity: HardwareInfo): Observable<Boolean> = update(CURRENT, entity)

    fun deleteCurrent(): Observable<Boolean> = delete(CURRENT)

    fun containsCurrent(): Observable<Boolean> = contains(CURRENT)

}
