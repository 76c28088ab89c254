/*
 * Supplies application-wide Dagger bindings: the Context passed in at construction, two Rx
 * schedulers, build flags, the runtime permission list, locale and language code, the agreement
 * repository, named PublishSubjects used as event streams, an analytics service map and a
 * connectivity check. Methods marked @Singleton give one shared instance per component, and the
 * others run on every injection. The connectivity binding is a lambda, so each call rechecks the
 * network.
 */
package com.ralmefen.intercom.di.application

import android.Manifest
import android.content.Context
import android.support.annotation.NonNull
import com.ralmefen.ralmefen_id.IAgreementVersionRepository
import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.AnalyticsService
import com.ralmefen.intercom.analytics.FirebaseAnalyticData
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.storage.repository.AgreementVersionRepository
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.intercom.util.LocaleUtil
import com.ralmefen.intercom.util.Network
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * The Context given here is the one that every Context dependency receives, through
 * provideContext.
 */
@Module
internal class ApplicationModule constructor(
        private val context: Context
) {

    @Provides
    @Singleton
    fun provideContext() = context

    // Threading

    @Provides
    @Singleton
    @Named("cachedScheduler")
    fun provideApplicationSchedulerCached(): Scheduler = ApplicationSchedulers.cached()

    /**
     * Named qualifiers keep the two Scheduler bindings apart, so a consumer must request the
     * matching name to get this scheduler.
     */
    @Provides
    @Singleton
    @Named("mainScheduler")
    fun provideApplicationSchedulerMain(): Scheduler = ApplicationSchedulers.mainThread()

    // General

    @Provides
    @Named("debug")
    fun provideDebug() = BuildConfigUtil.isDebug()

    /**
     * The comparison ignores case, so a flavor named Staging also counts.
     */
    @Provides
    @Named("isStaging")
    fun provideIsStaging() = BuildConfig.FLAVOR.equals("staging", true)

    /**
     * Builds a new array on each injection, because the method is unscoped.
     */
    @Provides
    @Named("requiredPermissions")
    fun provideRequiredPermissions(): Array<String> {
        val requiredPermissions = mutableListOf<String>()

        requiredPermissions.add(Manifest.permission.RECORD_AUDIO)
        requiredPermissions.add(Manifest.permission.READ_PHONE_STATE)
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Storage write permission is added only when the debug check and the FILE_TREE flag are
        // both true.
        if (BuildConfigUtil.isDebug() && BuildConfig.FILE_TREE)
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return requiredPermissions.toTypedArray()
    }

    // Localization

    @Provides
    @Singleton
    @Named("currentLocale")
    @NonNull
    fun provideCurrentLocale(context: Context) = LocaleUtil.currentLocale(context.resources.configuration)

    @Provides
    @Singleton
    @Named("currentLanguageCode")
    fun provideCurrentLanguageCode(@Named("currentLocale") locale: Locale): String {
        // Only language pl with country PL yields pl. Locale("pl") with no country, or any other
        // locale, falls back to Locale.ENGLISH.language, which is en.
        return if (locale == Locale("pl", "PL")) {
            locale.language
        } else Locale.ENGLISH.language
    }

    @Provides
    @Singleton
    fun provideAgreementVersionRepository(storage: RxSnappyDbStorage): IAgreementVersionRepository {
        return AgreementVersionRepository(storage)
    }

    // Subjects

    @Provides
    @Singleton
    @Named("agreementRequestSubject")
    fun provideAgreementRequestSubject() = PublishSubject.create<Unit>() as Subject<Unit>

    /**
     * Like each subject here, this is one shared PublishSubject, so code injecting the same name
     * sends and receives on one stream. Subscribers see only the events emitted after they
     * subscribe.
     */
    @Provides
    @Singleton
    @Named("authenticateRequestSubject")
    fun provideAuthenticateRequestSubject() = PublishSubject.create<Unit>() as Subject<Unit>

    @Provides
    @Singleton
    @Named("dashboardFirstEnteredSubject")
    fun provideDashboardFirstEnteredSubject() = PublishSubject.create<Unit>() as Subject<Unit>

    @Provides
    @Singleton
    @Named("logOutSubject")
    fun provideLogOutSubject() = PublishSubject.create<Unit>() as Subject<Unit>

    @Provides
    @Singleton
    @Named("loginErrorSubject")
    fun provideLoginErrorSubject() = PublishSubject.create<Unit>() as Subject<Unit>

    // Analytics

    @Provides
    @Singleton
    @Named("analyticSubject")
    fun provideAnalyticSubject() = PublishSubject.create<AnalyticData>() as Subject<AnalyticData>

    /**
     * Maps each analytics data class to the service that handles it. Only FirebaseAnalyticData is
     * registered here, and the map is mutable, so entries can be added after injection.
     */
    @Provides
    @Singleton
    @Named("analyticsMapper")
    fun provideAnalyticsMapper(firebaseAnalyticsService: FirebaseAnalyticsService):
            MutableMap<KClass<out AnalyticData>, AnalyticsService<out AnalyticData>> {
        return mutableMapOf<KClass<out AnalyticData>, AnalyticsService<out AnalyticData>>(
                Pair(FirebaseAnalyticData::class, firebaseAnalyticsService))
    }

    // Connection monitoring

    @Provides
    @Singleton
    @Named("networkConnectionState")
    fun provideNetworkConnectionState() = { Network.Util.isNetworkConnected(provideContext()) }

    @Provides
    @Singleton
    @Named("applicationId")
    fun provideApplicationId() = BuildConfig.APPLICATION_ID
}
