package com.ralmefen.intercom.sip.resolver

import com.ralmefen.intercom.connection.api.IGroupApi
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.model.SipUserDataType
import com.ralmefen.intercom.storage.dao.SipUserDataDao
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class RpcSipUserDataResolver private constructor(
        override val type: SipUserDataType,
        override val sipUserDataDao: SipUserDataDao,
        private val api: IGroupApi,
        private val manager: UserManager
) : SipUserDataResolver {

    companion object Factory {

        fun create(
                type: SipUserDataType,
                sipUserDataDao: SipUserDataDao,
                api: IGroupApi,
                manager: UserManager
        ) = RpcSipUserDataResolver(type, sipUserDataDao, api, manager)
    }

    /**
     * This is a getter, so each collectData call asks the manager for the user again.
     */
    private val userName
        get() = manager.getUser().map { it.userName }

    override fun collectData(): Observable<SipUserData> {
        // The master user lookup needs the local user name, so that is read first. Each name it
        // emits starts its own zip.
        return userName.flatMap {
            // Both master replies must arrive before anything is emitted, and they are paired in
            // order. A failure in either is logged and then ends the stream.
            Observable.zip(
                    api.getUserByNameFromMaster(it)
                            .doOnError { error ->
                                Timber.e(error, "Get user error, sip user data type $type")
                            },
                    api.accountFromMaster
                            .doOnError { error ->
                                Timber.e(error, "Get account error, sip user data type $type")
                            },
                    BiFunction<User, SipAccount, SipUserData> { user, account ->
                        SipUserData.create(
                                userId = user.uuid,
                                sipUserAccount = account)
                    }
            )
        }
    }
}
