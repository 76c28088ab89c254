/*
 * Keeps the current OAuthData as one record in RxSnappyDbStorage under a fixed key, so each write
 * replaces the single stored token set. Every method delegates directly and returns the storage's
 * Observable. The constructor is public here, so instances can be made with or without the
 * factory.
 */
package com.ralmefen.intercom.cloud

import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.snappydb.storage.RxSnappyDbStorage

import io.reactivex.Observable

class SnappyDbOAuthRepository(private val storage: RxSnappyDbStorage) : OAuthRepository {

    companion object Factory {
        /**
         * All four operations share this key, so changing it strands previously stored data.
         */
        private const val CURRENT_OAUTH_DATA_KEY = "CURRENT_OAUTH_DATA_KEY"

        fun create(storage: RxSnappyDbStorage): SnappyDbOAuthRepository {
            return SnappyDbOAuthRepository(storage)
        }
    }

    override fun create(entity: OAuthData): Observable<OAuthData> {
        return storage.create(CURRENT_OAUTH_DATA_KEY, entity)
    }

    override fun read(): Observable<OAuthData> {
        return storage.read(CURRENT_OAUTH_DATA_KEY, OAuthData::class.java)
    }

    override fun update(entity: OAuthData): Observable<OAuthData> {
        return storage.update(CURRENT_OAUTH_DATA_KEY, entity)
    }

    override fun delete(): Observable<Boolean> {
        return storage.delete(CURRENT_OAUTH_DATA_KEY)
    }
}
