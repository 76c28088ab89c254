package com.ralmefen.intercom.di.application.configuration

import android.os.Build
import com.ralmefen.cloudcommunication.CloudSecretGenerator
import com.ralmefen.cloudcommunication.UserAgent
import com.ralmefen.cloudcommunication.internal.EntryPointRepository
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.cloudcommunication.internal.api.Environment
import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.cloud.ApplicationCloudSecretGenerator
import com.ralmefen.intercom.cloud.CloudSecretOperation
import com.ralmefen.intercom.cloud.SnappyDbEntryPointRepository
import com.ralmefen.intercom.cloud.SnappyDbOAuthRepository
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level.BODY
import okhttp3.logging.HttpLoggingInterceptor.Level.NONE

/**
 * Module containing instances of repositories, entities, generators and rest services.
 */
@Module
class ApplicationConnectionModule {

    /**
     * Built once per component because it is a singleton, so a change to the "isStaging" binding
     * takes effect only when a new component is created. True selects STAGING and false selects
     * PRODUCTION.
     */
    @Provides
    @Singleton
    fun provideEnvironment(@Named("isStaging") isStaging: Boolean): Environment =
        if (isStaging) {
            Environment.STAGING
        } else {
            Environment.PRODUCTION
        }

    /**
     * Every field except sdkVersion is a fixed literal, so the version, build number, flavour and
     * build type must be updated by hand for each release. The same version, flavour and build
     * type strings are also repeated in the logging extras of ApplicationTimberModule.
     */
    @Provides
    @Singleton
    fun provideUserAgent(): UserAgent =
        UserAgent(
            type = "Example Intercom Android",
            versionName = "1.2.1",
            versionCode = 440,
            flavor = "production",
            buildType = "release",
            sdk = Build.VERSION.SDK_INT
        )

    /**
     * @return instance of [CloudSecretGenerator]
     */
    @Provides
    @Singleton
    fun provideCloudSecretGenerator(): CloudSecretGenerator =
        ApplicationCloudSecretGenerator.create(CloudSecretOperation(), BuildConfig.SECRET_1)

    /**
     * @return instance of [EntryPointRepository]
     */
    @Provides
    @Singleton
    fun provideEntryPointRepository(
        storage: RxSnappyDbStorage
    ): EntryPointRepository =
        SnappyDbEntryPointRepository.create(storage)

    /**
     * @return instance of [OAuthRepository]
     */
    @Provides
    @Singleton
    fun provideOAuthRepository(
        storage: RxSnappyDbStorage
    ): OAuthRepository =
        SnappyDbOAuthRepository.create(storage)

    /**
     * @return RemoteConnectionError publish subject.
     */
    @Provides
    @Named("remoteConnectionErrorSubject")
    @Singleton
    fun provideRemoteConnectionErrorSubject(): Subject<Boolean> =
        PublishSubject.create()

    /**
     * @return instance of [HttpLoggingInterceptor]
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(@Named("debug") debug: Boolean): HttpLoggingInterceptor {
        // BODY logs full request and response headers and bodies. Only a true "debug" binding
        // enables it, and NONE turns logging off.
        val logLevel = if (debug) BODY else NONE
        // setLevel returns the same interceptor, so the configured instance itself is what gets
        // provided.
        return HttpLoggingInterceptor().setLevel(logLevel)
    }

    /**
     * @return path to cloud certificate
     */
    @Provides
    @Named("certificateLocationInAssets")
    @Singleton
    fun provideCertificateLocationInAssets() = "certificates/connection/v2/FG-Root.crt"

    /**
     * @return entry point api endpoint.
     */
    @Provides
    @Named("entryPointApiEndpoint")
    fun provideEntryPointApiEndpoint() = "https://entrypoint.cloud.example"

    /**
     * @return gateway rest api path
     */
    @Provides
    @Named("gwEndpoint")
    fun provideGwApiUrl() = "https://gw.cloud.example"

    /**
     * @return id endpoint url
     */
    @Provides
    @Named("idApiEndpoint")
    fun provideIdApiEndpoint() = "https://id.cloud.example"

    /**
     * @return Remote API endpoint url
     */
    @Provides
    @Named("raEndpoint")
    fun provideRaApiUrl() = "https://ra-api.example"

    /**
     * On production change it into 'false'.
     * Otherwise all local / self signed certificates won't be rejected.
     * For example configurable server certificate would be always trusted.
     *
     * @return flag that indicates that we should accept all certificates presented in web socket communication.
     */
    @Provides
    @Named("wsAcceptAllCertificates")
    fun provideWsAcceptAllCertificates() = false

}
