/*
 * Stores screenshot session caches through two DAOs: one holds each entry under its key, the other
 * holds a single record listing the keys. Creating saves the entry and then appends its key to
 * that list, reading all walks the list and fetches each entry, and deleting by key removes the
 * entry and then drops its key.
 */
package com.ralmefen.intercom.storage.repository

import com.ralmefen.core.repository.Repository
import com.ralmefen.intercom.model.ScreenshotSessionCache
import com.ralmefen.intercom.model.ScreenshotSessionCacheKeys
import com.ralmefen.intercom.rx.arrayBooleanZipper
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScreenshotSessionRepository @Inject constructor(
    private val mainDao: ScreenshotSessionCacheDao,
    private val supportDao: ScreenshotSessionCacheKeysDao,
) : Repository<String, ScreenshotSessionCache> {

    override fun create(entity: ScreenshotSessionCache): Observable<Boolean> {
        // An empty key is replaced by the entity's date as a string, and the copy carrying that
        // key is what gets stored.
        return if (entity.key.isEmpty())
            entity.copy(key = "${entity.date}").let { create(it.key, it) }
        else
            create(entity.key, entity)
    }

    override fun create(key: String, entity: ScreenshotSessionCache): Observable<Boolean> {
        // When no key record exists yet, an empty one is saved and read back, so the append below
        // always has a list to extend.
        return supportDao.read()
            .switchIfEmpty(supportDao.save(ScreenshotSessionCacheKeys()).flatMap { supportDao.read() })
            .flatMap { cacheKeys ->
                mainDao.save(key, entity).flatMap { supportDao.save(cacheKeys.copy(keys = cacheKeys.keys + key)) }
            }

    }

    /**
     * Each missing key triggers a fresh read of the key record, so every removal starts from the
     * latest saved list.
     */
    override fun read(): Observable<ScreenshotSessionCache> {
        // Keys without a stored entry are removed from the key set.
        return supportDao.read().flatMap { Observable.fromIterable(it.keys) }.flatMap { key ->
            mainDao.read(key).switchIfEmpty(
                supportDao.read()
                    .map { it.copy(keys = it.keys - key) }
                    .flatMap { supportDao.save(it) }
                    .flatMap { createDefaultEmptyObservable() }
            )
        }
    }

    override fun read(key: String): Observable<ScreenshotSessionCache> {
        return mainDao.read(key)
    }

    override fun update(entity: ScreenshotSessionCache): Observable<Boolean> {
        return createDefaultEmptyObservable()
    }

    override fun update(key: String, entity: ScreenshotSessionCache): Observable<Boolean> {
        return createDefaultEmptyObservable()
    }

    override fun delete(): Observable<Boolean> {
        return createDefaultEmptyObservable()
    }

    override fun delete(key: String): Observable<Boolean> {
        // The key leaves the list only after the entry delete emits, so the list is not changed if
        // it emits nothing.
        return mainDao.delete(key).flatMap {
            supportDao.read().map { cacheKeys ->
                cacheKeys.copy(keys = cacheKeys.keys - key)
            }.flatMap {
                supportDao.save(it)
            }
        }
    }

    override fun delete(keys: List<String>): Observable<Boolean> {
        // Zip emits a combined result only once every per-key delete has emitted, and with an
        // empty list it completes without emitting.
        return Observable.zip(
            keys.asSequence().map { key -> delete(key) }.asIterable(),
            arrayBooleanZipper
        )
    }
}
