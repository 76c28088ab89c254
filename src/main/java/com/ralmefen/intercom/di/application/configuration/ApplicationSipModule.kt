/*
 * Dagger module that binds the SIP pieces: a user-agent string for SIP registration, three
 * SipUserDataResolver singletons told apart by the @Named qualifiers "remote", "local" and
 * "cloud", and the asset paths of the SIP certificates. The "remote" and "local" resolvers are
 * both RpcSipUserDataResolver instances over the same SipUserDataDao, LocalConnection and
 * UserManager, and differ only in the SipUserDataType they are given. The "cloud" resolver reads
 * through GwApi and GroupDao instead. An injection site picks a resolver only by its qualifier, so
 * a missing or misspelled name fails when Dagger builds the graph. The two certificate path
 * providers are unscoped, but they always return the same constant strings.
 */
package com.ralmefen.intercom.di.application.configuration

import android.os.Build
import com.ralmefen.cloudcommunication.UserAgent
import com.ralmefen.intercom.connection.local.LocalConnection
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.SipUserDataType
import com.ralmefen.intercom.sip.resolver.CloudSipUserDataResolver
import com.ralmefen.intercom.sip.resolver.RpcSipUserDataResolver
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.dao.SipUserDataDao
import com.ralmefen.restapi.GwApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Module for SIP dependencies
 */
@Module
class ApplicationSipModule {
    /**
     * @return base user agent for SIP registration
     */
    @Provides
    @Named("sipUserAgentBase")
    @Singleton
    fun provideSipUserAgent(
        userAgent: UserAgent
    ): String {
        // The serial is read when this binding is first created, and the @Singleton scope keeps
        // that result for the lifetime of the component.
        val serial = Build.SERIAL
        // The prefix comes from the injected UserAgent singleton, so changing the type, version,
        // flavor or SDK fields there also changes the SIP user agent.
        val sipUserAgent = userAgent.buildHeader()
        // The result has the form "<header> | Serial: <serial>". For example, a header "A/1" with
        // serial "X9" gives "A/1 | Serial: X9".
        return "$sipUserAgent | Serial: $serial"
    }

    /**
     * @return remote intercom user data for SIP
     */
    @Provides
    @Named("remote")
    @Singleton
    fun provideRemoteSipUserDataResolver(
        sipUserDataDao: SipUserDataDao,
        api: LocalConnection,
        manager: UserManager
    ): SipUserDataResolver =
        RpcSipUserDataResolver.create(SipUserDataType.REMOTE, sipUserDataDao, api, manager)

    /**
     * @return local intercom user data for SIP
     */
    @Provides
    @Named("local")
    @Singleton
    fun provideLocalSipUserDataResolver(
        sipUserDataDao: SipUserDataDao,
        api: LocalConnection,
        manager: UserManager
    ): SipUserDataResolver =
        RpcSipUserDataResolver.create(SipUserDataType.LOCAL, sipUserDataDao, api, manager)

    /**
     * @return cloud intercom user data for SIP
     */
    @Provides
    @Named("cloud")
    @Singleton
    fun provideCloudSipUserDataResolver(
        gwApi: GwApi,
        sipUserDataDao: SipUserDataDao,
        groupDao: GroupDao
    ): SipUserDataResolver =
        CloudSipUserDataResolver.create(gwApi, sipUserDataDao, groupDao)

    /**
     * @return root ca certificate path in assets
     */
    @Provides
    @Named("sipRootCaPath")
    fun provideSipRootCaPath() = "certificates/sip/v1/ralmefen_ca_bundle.crt"

    /**
     * @return tls certificate path in assets
     */
    @Provides
    @Named("sipTlsCertificatePath")
    fun provideSipTlsCertificatePath(): String = "certificates/sip/v1/fg_intercom_cert.pem"
}
