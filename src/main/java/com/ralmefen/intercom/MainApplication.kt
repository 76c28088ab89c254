/*
 * Boots the process and then acts as a shared service registry. On creation it subscribes to a
 * messaging topic, optionally installs leak detection, initializes Joda time data and crash
 * reporting, and builds the Dagger graph, which fills this object's fields. It then plants log
 * trees, configures image loading and logs start info. The companion's provide functions cast a
 * Context to this class and return the injected instances, so code outside injection shares the
 * same graph objects. SIP and watchdog connections start only when a caller invokes
 * initializeMainComponents or initializeSip.
 */
package com.ralmefen.intercom

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.support.multidex.MultiDexApplication
import android.support.v4.app.Fragment

import com.crashlytics.android.Crashlytics
import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.AnalyticsDispatcher
import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.call.IncomingCallNotificationService
import com.ralmefen.intercom.call.IncomingCallRingtoneService
import com.ralmefen.intercom.call.RingtoneService
import com.ralmefen.intercom.di.application.ApplicationModule
import com.ralmefen.intercom.di.application.DaggerApplicationComponent
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.logger.info.MemoryInfo
import com.ralmefen.intercom.logger.info.StartInfo
import com.ralmefen.intercom.logger.timber.TreeProvider
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.sip.SipEventBus
import com.ralmefen.intercom.storage.StorageHelper
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.restapi.GwApi
import com.ralmefen.sipintegration.RxSipClient
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule
import com.google.firebase.messaging.FirebaseMessaging
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.internal.RxBleLog
import com.squareup.leakcanary.LeakCanary

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import io.fabric.sdk.android.Fabric
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Named

import net.danlew.android.joda.JodaTimeAndroid

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Dagger's Android injection looks up these two interfaces on the Application, so activities and
 * support fragments get their injectors from the dispatchers held here.
 */
class MainApplication : MultiDexApplication(), HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    internal lateinit var sipClient: RxSipClient
    @Inject
    internal lateinit var storage: RxSnappyDbStorage
    @Inject
    internal lateinit var imageLoader: ImageLoader
    @Inject
    internal lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    internal lateinit var sipEventBus: SipEventBus
    @Inject
    internal lateinit var oAuthRepository: OAuthRepository
    /**
     * Wrapped in Lazy so GwApi is built on the first get() call; provideLazyGwApi hands out this
     * same Lazy, so all callers share one cached instance.
     */
    @Inject
    internal lateinit var gwApi: dagger.Lazy<GwApi>
    @Inject
    internal lateinit var startInfo: StartInfo
    @Inject
    internal lateinit var cacheService: CacheService
    @Inject
    internal lateinit var firebaseTokenHelper: FirebaseTokenHelper
    @Inject
    internal lateinit var sipConnectionWatchdog: SipConnectionWatchdog
    @Inject
    internal lateinit var storageHelper: StorageHelper
    @Inject
    internal lateinit var treeProvider: TreeProvider
    @Inject
    internal lateinit var memoryInfo: MemoryInfo
    @Inject
    internal lateinit var longRunningWatchdogManager: LongRunningWatchdogManager
    @Inject
    internal lateinit var notificationService: IncomingCallNotificationService
    @Inject
    internal lateinit var groupDao: GroupDao
    @Inject
    internal lateinit var ringtoneService: IncomingCallRingtoneService
    /**
     * The field target places the qualifier on the backing Java field, where Dagger reads it; the
     * Named value must match the one the binding is provided under.
     */
    @Inject
    @field:Named("analyticSubject")
    internal lateinit var analyticSubject: Subject<AnalyticData>
    @Inject
    internal lateinit var analyticsDispatcher: AnalyticsDispatcher
    internal var mainActivityCreated: Boolean = false
    private var firstLogin: Boolean = false

    /**
     * The match ignores case, so a flavor named "Staging" or "STAGING" also counts.
     */
    private val isStaging: Boolean
        get() = BuildConfig.FLAVOR.equals("staging", ignoreCase = true)

    /**
     * Runs in the constructor, before onCreate, so these hooks are set before any Rx code runs.
     * With the empty consumer, errors that reach the global handler are dropped instead of being
     * rethrown to the thread's uncaught handler. The main thread scheduler is built with async set
     * to true, so its messages are not held behind display sync barriers.
     */
    init {
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper(), true) }
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreate() {
        super.onCreate()
        // Start info is logged after this call because startInfo is an injected field.
        initComponents()
        logStartInfo()
    }

    /**
     * Dagger must run before initLogger and initGlide, because those read the injected
     * treeProvider and imageLoader fields.
     */
    private fun initComponents() {
        FirebaseMessaging.getInstance().subscribeToTopic("global")
        initLeakCanary()
        initJodaTime()
        initFabric()
        initDagger()
        initLogger()
        initGlide()
    }

    private fun initLeakCanary() {
        // Leak detection installs only when the build is debug and the INIT_LEAK_CANARY flag is
        // also set; if either is false, nothing happens.
        if (!BuildConfigUtil.isDebug() || !BuildConfig.INIT_LEAK_CANARY) {
            return
        }
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        LeakCanary.install(this)
    }

    private fun initJodaTime() {
        JodaTimeAndroid.init(this)
    }

    private fun initFabric() {
        Fabric.with(this, Crashlytics())
    }

    private fun initDagger() {
        // The storage module is built from a constant string and a BuildConfig value, and
        // ApplicationModule wraps this Application.
        val appComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .snappyDbStorageModule(SnappyDbStorageModule("WKsDe2NaxysKlqi1kirglN", BuildConfig.STORAGE_SECRET))
                .build()
        // Fills every @Inject field. Until this returns, reading any lateinit field throws
        // UninitializedPropertyAccessException.
        appComponent.inject(this)
    }

    private fun initLogger() {
        initTimberLogger()
        // Only debug builds turn on verbose BLE logging. Each BLE message is passed to Timber
        // under its own tag, at the priority the BLE logger supplies.
        if (BuildConfigUtil.isDebug()) {
            RxBleClient.setLogLevel(RxBleLog.DEBUG)
            RxBleLog.setLogger { level, tag, msg -> Timber.tag(tag).log(level, msg) }
        }
    }

    private fun initTimberLogger() {
        treeProvider.plantTrees()
    }

    private fun initGlide() {
        imageLoader.setUpImageLoader(false)
    }

    /**
     * Starts SIP first and then the watchdog connection, and logs a timestamp before and after so
     * the startup time can be measured.
     */
    fun initializeMainComponents() {
        Timber.d("Main component initialization start: " + DateTime.now())
        initializeSip()
        longRunningWatchdogManager.initializeConnection()
        Timber.d("Main component initialization stop: " + DateTime.now())
    }

    /**
     * Public so SIP can be started on its own, without also starting the watchdog connection.
     */
    fun initializeSip() {
        Timber.d("Sip component initialization start: " + DateTime.now())
        longRunningWatchdogManager.initializeSip()
        Timber.d("Sip component initialization stop: " + DateTime.now())
    }

    private fun logStartInfo() {
        startInfo.logInfo()
    }

    /**
     * In release builds this only calls the superclass. Debug builds also log the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (BuildConfigUtil.isDebug()) {
            Timber.d("Configuration changed: " + newConfig)
        }
    }

    /**
     * In debug builds, a low memory callback logs a fresh memory snapshot.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (BuildConfigUtil.isDebug()) {
            Timber.d("Low memory")
            logMemoryInfo()
        }
    }

    private fun logMemoryInfo() {
        // The reload comes before logging so the logged numbers describe memory at this moment,
        // not an earlier reading.
        memoryInfo.reload()
        memoryInfo.logInfo()
    }

    override fun onTerminate() {
        super.onTerminate()
        if (BuildConfigUtil.isDebug()) {
            Timber.d("Terminate")
        }
    }

    /**
     * level is the framework's trim level constant. It is logged together with a memory snapshot,
     * in debug builds only.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (BuildConfigUtil.isDebug()) {
            Timber.d("Trim memory: $level")
            logMemoryInfo()
        }
    }

    fun setFirstLogin(firstLogin: Boolean) {
        this.firstLogin = firstLogin
    }

    companion object {

        /**
         * Each helper here expects the Application context. Passing an Activity or any other
         * Context makes the cast in getMainApplication throw ClassCastException.
         */
        fun initializeSip(context: Context) {
            getMainApplication(context).initializeSip()
        }

        fun initializeMainComponents(context: Context) {
            getMainApplication(context).initializeMainComponents()
        }

        /**
         * Reads the build flavor, not an injected field, so it works even before injection.
         */
        fun provideStaging(context: Context): Boolean {
            return getMainApplication(context).isStaging
        }

        private fun getMainApplication(context: Context): MainApplication {
            return context as MainApplication
        }

        fun provideStorage(context: Context): RxSnappyDbStorage {
            return getMainApplication(context).storage
        }

        fun provideGroupDao(context: Context): GroupDao {
            return getMainApplication(context).groupDao
        }

        fun provideLazyGwApi(context: Context): dagger.Lazy<GwApi> {
            return getMainApplication(context).gwApi
        }

        /**
         * Returns the subject owned by the injected SipEventBus, so every subscriber sees the same
         * incoming call stream.
         */
        fun provideIncomingCallSubject(context: Context): Subject<IncomingCall> {
            return getMainApplication(context).sipEventBus.incomingCallSubject
        }

        fun provideOAuthRepository(context: Context): OAuthRepository {
            return getMainApplication(context).oAuthRepository
        }

        fun provideFirebaseTokenHelper(context: Context): FirebaseTokenHelper {
            return getMainApplication(context).firebaseTokenHelper
        }

        fun provideCacheService(context: Context): CacheService {
            return getMainApplication(context).cacheService
        }

        fun provideStorageHelper(context: Context): StorageHelper {
            return getMainApplication(context).storageHelper
        }

        fun provideSipClient(context: Context): RxSipClient {
            return getMainApplication(context).sipClient
        }

        fun provideSipConnectionWatchdog(context: Context): SipConnectionWatchdog {
            return getMainApplication(context).sipConnectionWatchdog
        }

        fun provideNotificationService(context: Context): IncomingCallNotificationService {
            return getMainApplication(context).notificationService
        }

        fun provideAnalyticSubject(context: Context): Subject<AnalyticData> {
            return getMainApplication(context).analyticSubject
        }

        /**
         * Returns the incoming call ringtone service through its RingtoneService type.
         */
        fun provideRingtoneHelper(context: Context): RingtoneService {
            return getMainApplication(context).ringtoneService
        }
    }
}
