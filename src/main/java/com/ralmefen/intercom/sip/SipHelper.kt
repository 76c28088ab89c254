package com.ralmefen.intercom.sip

import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SipHelper @Inject constructor(
    private val connectionManager: ConnectionManager,
    @Named("cloud") private val cloudResolver: SipUserDataResolver,
    @Named("remote") private val remoteResolver: SipUserDataResolver,
    @Named("local") private val localResolver: SipUserDataResolver
) {
    fun getSipUserData(): Observable<SipUserData> {
        // Remote-only builds always use the cloud resolver and never query the connection type.
        return if (BuildConfig.SIP_REMOTE_ONLY == true) {
            cloudResolver.data
        } else {
            // The resolver is chosen again for each connection emission, so a change between local
            // and remote switches resolvers.
            connectionManager.isLocalConnection
                .map { isLocalConnection ->
                    return@map if (isLocalConnection) {
                        localResolver
                    } else {
                        remoteResolver
                    }
                }
                .flatMap { it.getData() }
        }
    }

    /**
     * Uses the same resolver choice as getSipUserData.
     */
    fun collectSipDataFromGroup(): Observable<Boolean> {
        return if (BuildConfig.SIP_REMOTE_ONLY == true) {
            cloudResolver.resolve()
        } else {
            connectionManager.isLocalConnection
                .map { isLocalConnection ->
                    return@map if (isLocalConnection) {
                        localResolver
                    } else {
                        remoteResolver
                    }
                }.flatMap { sipUserDataResolver -> sipUserDataResolver.resolve() }
        }
    }

    fun deleteData(): Observable<Boolean> {
        // Each failed deletion becomes false so one resolver cannot fail the whole zip. The result
        // is true only when all three report success.
        return Observable.zip(
            cloudResolver.deleteData().onErrorReturnItem(false),
            remoteResolver.deleteData().onErrorReturnItem(false),
            localResolver.deleteData().onErrorReturnItem(false), { cloudResult, remoteResult, localResult ->
                return@zip cloudResult && remoteResult && localResult
            })
    }
}
