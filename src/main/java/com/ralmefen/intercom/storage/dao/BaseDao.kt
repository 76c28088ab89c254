/*
 * Gives every Dao storage-backed save, update and delete, each reducing the storage result to a
 * Boolean: any emission becomes true and any error becomes false instead of propagating. Keys come
 * from Dao.buildKey, and contains builds on the subclass read.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import java.io.Serializable

abstract class BaseDao<T : Serializable>(open val storage: RxSnappyDbStorage) : Dao<T> {

    override fun save(id: String, entity: T): Observable<Boolean> {
        return storage.create(buildKey(id), entity)
            .map { true }
            .onErrorReturnItem(false)
    }

    override fun update(id: String, entity: T): Observable<Boolean> {
        return storage.update(buildKey(id), entity)
            .map { true }
            .onErrorReturnItem(false)
    }

    override fun delete(id: String): Observable<Boolean> {
        return storage.delete(buildKey(id))
            .map { true }
            .onErrorReturnItem(false)
    }

    /**
     * True when read emits at least one item; an error from read passes through unchanged.
     */
    override fun contains(id: String): Observable<Boolean> {
        return read(id)
            .isEmpty
            .map { !it }
            .toObservable()
    }
}
