/*
 * Caches LogCache entries in a main DAO and keeps an index of their keys as one LogCacheKeys
 * record in a support DAO. Create saves the entry, then adds its key to the index. Read walks the
 * index, fetches each entry and prunes keys whose entries are gone. Delete removes the entry, then
 * saves the index without its key. Both update variants and the no-argument delete only return
 * createDefaultEmptyObservable().
 */
package com.ralmefen.intercom.storage.repository

import com.ralmefen.intercom.model.LogCacheKeys
import com.ralmefen.intercom.rx.arrayBooleanZipper
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.storage.dao.LogCacheDao
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao
import com.ralmefen.timber.internal.cache.ILogRepository
import com.ralmefen.timber.internal.cache.LogCache
import io.reactivex.Observable
import java.util.UUID

class LogRepository(private val mainDao: LogCacheDao, private val supportDao: LogCacheKeysDao) : ILogRepository
{
    override fun create(entity: LogCache): Observable<Boolean> =
        when
        {
            // A blank key is replaced by a random UUID string, copied into the entity, so the
            // saved entry and the index carry the same key.
            entity.key.isEmpty() ->
                UUID.randomUUID().toString().let { key -> entity.copy(key = key) }.let { cache -> create(cache.key, cache) }
            else ->
                create(entity.key, entity)
        }

    override fun create(key: String, entity: LogCache): Observable<Boolean> =
        supportDao.read()
            .switchIfEmpty(supportDao.save(LogCacheKeys()).flatMap { supportDao.read() })
            .flatMap { keys -> mainDao.save(key, entity).flatMap { supportDao.save( keys.copy(keys = keys.keys + key))} }

    override fun read(): Observable<LogCache> =
        supportDao.read()
            .flatMap { keys -> Observable.fromIterable(keys.keys) }
            .flatMap { key -> mainDao.read(key).switchIfEmpty(
                // Drop the stale key when its entry is missing
                supportDao.read()
                    .map { keys -> keys.copy(keys = keys.keys - key) }
                    .flatMap { supportDao.save(it) }
                    .flatMap { createDefaultEmptyObservable() })
            }

    override fun read(key: String): Observable<LogCache> =
        mainDao.read(key)

    override fun update(entity: LogCache): Observable<Boolean> = createDefaultEmptyObservable()

    override fun update(key: String, entity: LogCache): Observable<Boolean> = createDefaultEmptyObservable()

    override fun delete(): Observable<Boolean> = createDefaultEmptyObservable()

    override fun delete(key: String): Observable<Boolean> =
        mainDao.delete(key)
            .flatMap { _ -> supportDao.read()
                .map { keys -> keys.copy(keys = keys.keys - key) }
                .flatMap { supportDao.save(it) }
            }

    // Calls delete for each key and combines the Boolean results with arrayBooleanZipper; an empty
    // list gives zip no sources.
    override fun delete(keys: List<String>): Observable<Boolean> =
        Observable
            .zip(keys.asSequence().map { delete(it) }.asIterable(), arrayBooleanZipper)
}
