/*
 * Reads and writes SipUserData in RxSnappyDbStorage via BaseDao, swapping read errors for
 * createDefaultEmptyObservable(). Unlike the other DAOs here, it has no @Singleton annotation.
 */
package com.ralmefen.intercom.storage.dao

import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import io.reactivex.Observable
import javax.inject.Inject

class SipUserDataDao @Inject constructor(override val storage: RxSnappyDbStorage) :
    BaseDao<SipUserData>(storage) {

    override val key: String = "SIP_USER_DATA:%s"

    override fun read(id: String): Observable<SipUserData> =
        storage.read(buildKey(id), SipUserData::class.java).onErrorResumeNext(
            createDefaultEmptyObservable()
        )
}
