/*
 * Stores a single EntryPointData record in RxSnappyDbStorage under one fixed key. Create, read,
 * update and delete therefore all act on the same entry, so only one entry point is kept at a
 * time. Each method forwards to the storage and returns its Observable unchanged, so threading,
 * missing-key and error behaviour all come from the storage.
 */
package com.ralmefen.intercom.cloud

import com.ralmefen.cloudcommunication.internal.EntryPointData
import com.ralmefen.cloudcommunication.internal.EntryPointRepository
import com.ralmefen.snappydb.storage.RxSnappyDbStorage

import io.reactivex.Observable

class SnappyDbEntryPointRepository private constructor(private val storage: RxSnappyDbStorage) :
    EntryPointRepository {

    companion object Factory {
        /**
         * Fixed storage key; renaming it leaves records written under the old key unreachable.
         */
        private const val CURRENT_ENTRY_POINT_DATA = "CURRENT_ENTRY_POINT_DATA"

        fun create(storage: RxSnappyDbStorage): SnappyDbEntryPointRepository {
            return SnappyDbEntryPointRepository(storage)
        }
    }

    override fun create(entity: EntryPointData): Observable<EntryPointData> {
        return storage.create(CURRENT_ENTRY_POINT_DATA, entity)
    }

    override fun read(): Observable<EntryPointData> {
        return storage.read(CURRENT_ENTRY_POINT_DATA, EntryPointData::class.java)
    }

    override fun update(entity: EntryPointData): Observable<EntryPointData> {
        return storage.update(CURRENT_ENTRY_POINT_DATA, entity)
    }

    override fun delete(): Observable<Boolean> {
        return storage.delete(CURRENT_ENTRY_POINT_DATA)
    }
}
