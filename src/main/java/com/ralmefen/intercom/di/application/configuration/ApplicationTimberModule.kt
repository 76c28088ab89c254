/*
 * Dagger module that wires the Timber logging setup. The TreeProvider combines the debug, file and
 * cloud-cached trees with LogsStatusDao and the "cloudCachedTreeTurnOnOffSubject" Boolean subject.
 * The cloud logger gets a Signature Version 4 authentication, a fixed endpoint configuration and
 * an ILogRepository backed by the LogCacheDao and LogCacheKeysDao pair. The real-time tree
 * configuration is built first. The cached tree configuration then copies its priorities, tags,
 * static extras and dynamic-extras lambda field by field, so both trees filter and tag entries the
 * same way, and a change to the real-time configuration carries over to the cached one.
 */
package com.ralmefen.intercom.di.application.configuration

import android.os.Build
import com.ralmefen.intercom.logger.LogTagType
import com.ralmefen.intercom.logger.TreeCloudGenerator
import com.ralmefen.intercom.logger.timber.ApplicationTreeProvider
import com.ralmefen.intercom.logger.timber.TreeProvider
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.dao.LogCacheDao
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.storage.repository.LogRepository
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.timber.CloudApiConfiguration
import com.ralmefen.timber.CloudCachedTreeConfiguration
import com.ralmefen.timber.CloudRealTimeTreeConfiguration
import com.ralmefen.timber.ExtraType
import com.ralmefen.timber.LogAuthentication
import com.ralmefen.timber.LogPriority
import com.ralmefen.timber.SignatureVersion4LogAuthentication
import com.ralmefen.timber.internal.cache.ILogRepository
import com.ralmefen.timber.tree.CloudCachedTree
import com.ralmefen.timber.tree.DebugTree
import com.ralmefen.timber.tree.FileTree
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Module for Timber logging system dependencies.
 */
@Module
class ApplicationTimberModule {

    /**
     * @return instance of [TreeProvider]
     */
    @Singleton
    @Provides
    fun provideTreeProvider(
        debugTree: DebugTree,
        fileTree: FileTree,
        cloudCachedTree: CloudCachedTree,
        logsStatusDao: LogsStatusDao,
        @Named("cloudCachedTreeTurnOnOffSubject")
        cloudCachedTreeTurnOnOffSubject: Subject<Boolean>
    ): TreeProvider =
        ApplicationTreeProvider.create(
            debugTree,
            fileTree,
            cloudCachedTree,
            logsStatusDao,
            cloudCachedTreeTurnOnOffSubject
        )

    /**
     * @return instance of [LogAuthentication]
     */
    @Singleton
    @Provides
    @Named("cloudLoggerAuthentication")
    fun provideAwsConfiguration(): LogAuthentication = TreeCloudGenerator.create().run {
        // Inside run, provideAccess and provideSecret are called on the TreeCloudGenerator
        // instance just created. Because the binding is a singleton, the keys are fetched once per
        // component, while the region and service name are fixed signing values.
        SignatureVersion4LogAuthentication(
            accessKey = provideAccess(),
            secretKey = provideSecret(),
            region = "eu-west-1",
            serviceName = "es"
        )
    }

    /**
     * @return instance of [ILogRepository]
     */
    @Singleton
    @Provides
    fun provideLogRepository(
        mainDao: LogCacheDao,
        supportDao: LogCacheKeysDao
    ): ILogRepository = LogRepository(mainDao, supportDao)

    /**
     * @return [CloudApiConfiguration] instance
     */
    @Singleton
    @Provides
    fun provideConfiguration(): CloudApiConfiguration = CloudApiConfiguration(
        endpoint = "https://search-logs.example"
    )

    /**
     * @return [CloudRealTimeTreeConfiguration] instance
     */
    @Singleton
    @Provides
    fun provideCloudRealTimeTreeConfiguration(
        userManager: UserManager,
        groupDao: GroupDao
    ): CloudRealTimeTreeConfiguration {
        // Release builds send only INFO, WARN and ERROR, while debug builds pass an empty priority
        // set. The static extras, including Build.SERIAL, are evaluated once because this provider
        // is a singleton.
        return CloudRealTimeTreeConfiguration(
            priorities = if (!BuildConfigUtil.isDebug())
                setOf(LogPriority.INFO, LogPriority.WARN, LogPriority.ERROR) else
                emptySet(),
            tags = LogTagType.getAllTags(),
            extras = mapOf(
                ExtraType.OS.extra("Android"),
                ExtraType.APPLICATION.extra("com.ralmefen.intercom"),
                ExtraType.VERSION.extra("1.2.1"),
                ExtraType.SERIAL_NUMBER.extra(Build.SERIAL),
                ExtraType.FLAVOR.extra("production"),
                ExtraType.BUILD_TYPE.extra("release"),
                ExtraType.ENVIRONMENT.extra("production")
            ),
            dynamicExtras = {
                val extras: MutableMap<String, Any> = mutableMapOf()
                if (userManager.isLoggedIn().blockingFirst() && groupDao.isCurrentGroupSelected()
                        .blockingFirst()
                ) {
                    // Each call to the dynamicExtras lambda blocks on the first emission of up to
                    // three observables. The group id is added only when a user is logged in and a
                    // current group is selected; otherwise the map stays empty. The cached tree
                    // configuration shares this same lambda.
                    extras += ExtraType.ADDITIONAL_GROUP_ID.extra(groupDao.readCurrentGroup().blockingFirst().id)
                }
                extras
            }
        )
    }

    /**
     * @return [CloudCachedTreeConfiguration] instance
     */
    @Singleton
    @Provides
    fun provideCloudCachedTreeConfiguration(
        configuration: CloudRealTimeTreeConfiguration
    ) =
        CloudCachedTreeConfiguration(
            priorities = configuration.priorities,
            tags = configuration.tags,
            extras = configuration.extras,
            dynamicExtras = configuration.dynamicExtras
        )
}
