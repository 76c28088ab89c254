/*
 * Builds cloud-type SIP user data by pairing the remote user fetched through GwApi with the
 * current group read from GroupDao. Only collectData is implemented here. Reading, deleting,
 * saving and the resolve flow come from the SipUserDataResolver defaults, which store data under
 * the key of the type fixed in the constructor. Instances can be made only through Factory.create,
 * because the constructor is private.
 */
package com.ralmefen.intercom.sip.resolver

import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.model.SipUserDataType
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.dao.SipUserDataDao
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class CloudSipUserDataResolver private constructor(
        override val type: SipUserDataType = SipUserDataType.CLOUD,
        override val sipUserDataDao: SipUserDataDao,
        private val cloudApi: GwApi,
        private val groupDao: GroupDao
) : SipUserDataResolver {

    /**
     * create never passes a type, so every instance it builds keeps the CLOUD default.
     */
    companion object Factory {

        fun create(
                cloudApi: GwApi,
                sipUserDataDao: SipUserDataDao,
                groupDao: GroupDao
        ) = CloudSipUserDataResolver(sipUserDataDao = sipUserDataDao,
                cloudApi = cloudApi,
                groupDao = groupDao)
    }

    override fun collectData(): Observable<SipUserData> {
        // zip builds one SipUserData for each pair of user and group emissions, matched in arrival
        // order. If either source fails, doOnError only logs the error, which still ends the
        // stream, so no data is built.
        return Observable.zip(
                cloudApi.getUser().doOnError { Timber.e(it, "Get user error, sip user data type $type") },
                groupDao.readCurrentGroup().doOnError { Timber.e(it, "Get account error, sip user data type $type") },
                BiFunction<User, Group, SipUserData> { user, group ->
                    SipUserData.create(
                            user.id,
                            group,
                            "sip.cloud.example",
                            "127.0.0.1",
                            "tls",
                            BuildConfig.SIP_AUTO_ANSWER)
                }
        )
    }
}
