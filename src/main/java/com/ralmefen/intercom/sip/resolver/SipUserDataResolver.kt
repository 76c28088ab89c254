/*
 * Defines the shared storage and resolution flow for SIP user data. Implementations supply a type
 * and a DAO, and every read, delete, presence check and save goes through that DAO under type.key.
 * resolve is the entry point: it collects and stores data only when none is stored yet.
 */
package com.ralmefen.intercom.sip.resolver

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.model.SipUserDataType
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.storage.dao.SipUserDataDao
import com.ralmefen.intercom.util.BuildConfigUtil
import io.reactivex.Observable
import timber.log.Timber

interface SipUserDataResolver {

    companion object Factory

    val type: SipUserDataType
    val sipUserDataDao: SipUserDataDao

    val data: Observable<SipUserData>
        get() = sipUserDataDao.read(type.key)

    fun collectData(): Observable<SipUserData>

    fun deleteData(): Observable<Boolean> = sipUserDataDao.delete(type.key)

    fun isSipUserData(): Observable<Boolean> = sipUserDataDao.contains(type.key)

    /**
     * switchMap drops any collection still running if isSipUserData emits again. When data already
     * exists, DEFAULT_OBSERVABLE is returned in place of a save status, so nothing is collected.
     */
    fun resolve(): Observable<Boolean> {
        return isSipUserData().switchMap {
            if (!it) collectData()
                    .doOnNext { sipUserData -> Timber.d("Sip user data collected=$sipUserData") }
                    .doOnNext { sipUserData ->
                        Timber.d("Sip user data updated"
                                + if (BuildConfigUtil.isDebug()) ": $sipUserData, type $this" else String.empty())
                    }
                    .flatMap { newSipUserData -> sipUserDataDao.save(type.key, newSipUserData) }
                    .doOnNext { Timber.i("Sip user data save status: $it, type $type") }
            else DEFAULT_OBSERVABLE
        }.doOnNext { Timber.i("Sip user data resolve status $it, type $type") }
    }
}
