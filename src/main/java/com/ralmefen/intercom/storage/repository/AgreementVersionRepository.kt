/*
 * Stores AgreementVersion records in an RxSnappyDbStorage and returns each operation as an
 * Observable, with every storage key built from one format template. Create and update put the
 * entity's currentVersion into the key. Read and delete fill the key with String.empty(). isEmpty
 * blocks until read emits or fails, and treats any error as empty.
 */
package com.ralmefen.intercom.storage.repository

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.IAgreementVersionRepository
import com.ralmefen.restapi.AgreementVersion
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable

class AgreementVersionRepository(private val storage: RxSnappyDbStorage) : IAgreementVersionRepository
{
    companion object Factory
    {
        // Holds one %s placeholder, so each key comes from calling format on this template with a
        // single string.
        private const val AGREEMENT_VERSION_DATA_KEY = "AGREEMENT_VERSION_DATA_KEY:%s"

        fun create(storage: RxSnappyDbStorage): AgreementVersionRepository = AgreementVersionRepository(storage)
    }

    override fun create(entity: AgreementVersion): Observable<AgreementVersion> =
        storage.create(AGREEMENT_VERSION_DATA_KEY.format(entity.currentVersion), entity)

    override fun read(): Observable<AgreementVersion> =
        storage.read(AGREEMENT_VERSION_DATA_KEY.format(String.empty()), AgreementVersion::class.java)

    override fun update(entity: AgreementVersion): Observable<AgreementVersion> =
        storage.update(AGREEMENT_VERSION_DATA_KEY.format(entity.currentVersion), entity)

    override fun delete(): Observable<Boolean> =
        storage.delete(AGREEMENT_VERSION_DATA_KEY.format(String.empty()))

    // Empty when nothing can be read back from storage
    override fun isEmpty(): Boolean = read().map { false }.onErrorReturnItem(true).blockingSingle()
}
