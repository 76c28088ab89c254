/*
 * Stores Group records under GROUP_DATA keys and keeps one current group under the CURRENT id.
 * read has no error fallback, so storage failures reach callers, while the current-group helpers
 * switch errors to DEFAULT_ERROR_OBSERVABLE.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.storage.dao.Dao.Util
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupDao @Inject constructor(override val storage: RxSnappyDbStorage) : BaseDao<Group>(storage) {

    override val key = "GROUP_DATA:%s"

    override fun read(id: String): Observable<Group> {
        return storage.read(buildKey(id), Group::class.java)
    }

    fun saveCurrentGroup(group: Group?): Observable<Boolean> {
        // A null group throws during the cast, before any observable exists; save already turns
        // storage errors into false.
        return save(Util.CURRENT, group as Group)
            .map { true }
            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    fun readCurrentGroup(): Observable<Group> {
        return read(Util.CURRENT)
    }

    fun readCurrentGroupDevices(): Observable<GroupDevice> {
        return readCurrentGroup()
            .flatMap { Observable.fromIterable(it.devices) }
    }

    fun isCurrentGroupSelected(): Observable<Boolean> {
        // Any emitted group means true; a read error goes to the error fallback.
        return readCurrentGroup()
            .map { true }
            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }

    fun removeCurrentGroup(): Observable<Boolean> {
        return delete(Util.CURRENT)
            .map { true }
            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
    }
}
