/*
 * Declares the keyed entity contract, whose no-argument overloads route to the id-taking versions
 * with buildDefaultKey() as the id.
 */
package com.ralmefen.intercom.storage.dao

import io.reactivex.Observable
import java.io.Serializable

interface Dao<T : Serializable> {

    val key: String

    /**
     * key must hold one %s placeholder; for key GROUP_DATA:%s and id CURRENT the result is
     * GROUP_DATA:CURRENT.
     */
    fun buildKey(id: String): String {
        return String.format(key, id)
    }

    fun buildDefaultKey(): String {
        return buildKey(DEFAULT_SUB_KEY)
    }

    fun contains(id: String): Observable<Boolean>

    fun contains(): Observable<Boolean> {
        return contains(buildDefaultKey())
    }

    fun read(id: String): Observable<T>

    fun read(): Observable<T> {
        return read(buildDefaultKey())
    }

    fun delete(id: String): Observable<Boolean>

    fun delete(): Observable<Boolean> {
        return delete(buildDefaultKey())
    }

    fun update(id: String, entity: T): Observable<Boolean>

    fun update(entity: T): Observable<Boolean> {
        return update(buildDefaultKey(), entity)
    }

    fun save(id: String, entity: T): Observable<Boolean>

    fun save(entity: T): Observable<Boolean> {
        return save(buildDefaultKey(), entity)
    }

    /**
     * CURRENT is the id used by the current-entity helpers in GroupDao and HardwareInfoDao.
     */
    companion object Util {
        const val DEFAULT_SUB_KEY = "DEFAULT"
        const val CURRENT = "CURRENT"
    }
}
