/*
 * Fills the dependency fields of a MainApplication from a fixed set of javax.inject Providers. The
 * constructor or create captures twenty-one providers once; each injectMembers call then asks
 * every provider for a value, in a set order, and passes it to a static setter that writes
 * straight into the matching application field. The gateway API is the exception: its provider is
 * wrapped in a dagger Lazy through DoubleCheck, so it is not called during injection but on the
 * first get, and that same value is returned on later gets. The static setters can also be called
 * alone to set a single field.
 */
package com.ralmefen.intercom;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.logger.info.MemoryInfo;
import com.ralmefen.intercom.logger.info.StartInfo;
import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.StorageHelper;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.sipintegration.RxSipClient;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * Holds only providers and no state tied to any one target, so the same injector can be applied to
 * several MainApplication objects; each application gets whatever its providers return on that
 * call, and whether values are shared depends on how those providers are scoped.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * Every field stores a Provider rather than a value, so each injectMembers call asks again. The
   * fields are final and are set only in the constructor.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StartInfo> startInfoProvider;

  private final Provider<MemoryInfo> memoryInfoProvider;

  /**
   * Feeds MainApplication.treeProvider; because the target field's own name already ends in
   * Provider, this holder has the same name instead of an added suffix.
   */
  private final Provider<TreeProvider> treeProvider;

  private final Provider<RxSnappyDbStorage> storageProvider;

  private final Provider<GroupDao> groupDaoProvider;

  /**
   * This is the only provider that injectMembers never calls directly; it is wrapped in a Lazy
   * there, so no GwApi is built while the application is being injected.
   */
  private final Provider<GwApi> gwApiProvider;

  private final Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  private final Provider<SipEventBus> sipEventBusProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<FirebaseTokenHelper> firebaseTokenHelperProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<RxSipClient> sipClientProvider;

  private final Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private final Provider<IncomingCallNotificationService> notificationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<IncomingCallRingtoneService> ringtoneServiceProvider;

  /**
   * Only stores references and calls no provider, so building the injector creates no
   * dependencies. A null provider is not checked here; it would fail with a NullPointerException
   * once injectMembers calls get on it, or for the gateway API on the first Lazy get.
   */
  public MainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StartInfo> startInfoProvider,
      Provider<MemoryInfo> memoryInfoProvider,
      Provider<TreeProvider> treeProvider,
      Provider<RxSnappyDbStorage> storageProvider,
      Provider<GroupDao> groupDaoProvider,
      Provider<GwApi> gwApiProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<FirebaseTokenHelper> firebaseTokenHelperProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<RxSipClient> sipClientProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.startInfoProvider = startInfoProvider;
    this.memoryInfoProvider = memoryInfoProvider;
    this.treeProvider = treeProvider;
    this.storageProvider = storageProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.gwApiProvider = gwApiProvider;
    this.longRunningWatchdogManagerProvider = longRunningWatchdogManagerProvider;
    this.sipEventBusProvider = sipEventBusProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.firebaseTokenHelperProvider = firebaseTokenHelperProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.sipClientProvider = sipClientProvider;
    this.sipConnectionWatchdogProvider = sipConnectionWatchdogProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.ringtoneServiceProvider = ringtoneServiceProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor and returns
   * them behind the MembersInjector interface, so callers depend only on that interface.
   */
  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StartInfo> startInfoProvider,
      Provider<MemoryInfo> memoryInfoProvider,
      Provider<TreeProvider> treeProvider,
      Provider<RxSnappyDbStorage> storageProvider,
      Provider<GroupDao> groupDaoProvider,
      Provider<GwApi> gwApiProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<FirebaseTokenHelper> firebaseTokenHelperProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<RxSipClient> sipClientProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    // Arguments are passed by position, but every parameter has a distinct type, including the two
    // DispatchingAndroidInjector generics. A misordered argument would therefore fail to compile
    // rather than set the wrong field.
    return new MainApplication_MembersInjector(
        activityInjectorProvider,
        fragmentInjectorProvider,
        startInfoProvider,
        memoryInfoProvider,
        treeProvider,
        storageProvider,
        groupDaoProvider,
        gwApiProvider,
        longRunningWatchdogManagerProvider,
        sipEventBusProvider,
        oAuthRepositoryProvider,
        firebaseTokenHelperProvider,
        cacheServiceProvider,
        storageHelperProvider,
        sipClientProvider,
        sipConnectionWatchdogProvider,
        notificationServiceProvider,
        imageLoaderProvider,
        analyticsDispatcherProvider,
        analyticSubjectProvider,
        ringtoneServiceProvider);
  }

  /**
   * Obtains and assigns values one field at a time, in the order shown. If a provider throws part
   * way through, the fields already assigned stay set and the later ones keep their previous
   * values, so the application is left only partly injected.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    // Each provider's get is called exactly once per injectMembers call, and its result is handed
    // directly to the matching static setter.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectStartInfo(instance, startInfoProvider.get());
    injectMemoryInfo(instance, memoryInfoProvider.get());
    injectTreeProvider(instance, treeProvider.get());
    injectStorage(instance, storageProvider.get());
    injectGroupDao(instance, groupDaoProvider.get());
    // DoubleCheck.lazy wraps the provider instead of calling it, so no GwApi is created here. The
    // first get on instance.gwApi calls the provider, and every later get returns that same
    // object.
    injectGwApi(instance, DoubleCheck.lazy(gwApiProvider));
    injectLongRunningWatchdogManager(instance, longRunningWatchdogManagerProvider.get());
    injectSipEventBus(instance, sipEventBusProvider.get());
    injectOAuthRepository(instance, oAuthRepositoryProvider.get());
    injectFirebaseTokenHelper(instance, firebaseTokenHelperProvider.get());
    injectCacheService(instance, cacheServiceProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectSipClient(instance, sipClientProvider.get());
    injectSipConnectionWatchdog(instance, sipConnectionWatchdogProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectAnalyticSubject(instance, analyticSubjectProvider.get());
    // This is the last assignment; once it returns, all twenty-one fields have been written for
    // this injection.
    injectRingtoneService(instance, ringtoneServiceProvider.get());
  }

  /**
   * Static so that one field can be set without building a whole injector. Like every setter
   * below, it writes the application's field directly, does no null check, and replaces any
   * earlier reference.
   */
  public static void injectActivityInjector(
      MainApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(
      MainApplication instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectStartInfo(MainApplication instance, StartInfo startInfo) {
    instance.startInfo = startInfo;
  }

  public static void injectMemoryInfo(MainApplication instance, MemoryInfo memoryInfo) {
    instance.memoryInfo = memoryInfo;
  }

  public static void injectTreeProvider(MainApplication instance, TreeProvider treeProvider) {
    instance.treeProvider = treeProvider;
  }

  public static void injectStorage(MainApplication instance, RxSnappyDbStorage storage) {
    instance.storage = storage;
  }

  public static void injectGroupDao(MainApplication instance, GroupDao groupDao) {
    instance.groupDao = groupDao;
  }

  /**
   * Stores the Lazy wrapper itself rather than a GwApi, so code that reads instance.gwApi must
   * call get, and that first call is what builds the API object.
   */
  public static void injectGwApi(MainApplication instance, Lazy<GwApi> gwApi) {
    instance.gwApi = gwApi;
  }

  public static void injectLongRunningWatchdogManager(
      MainApplication instance, LongRunningWatchdogManager longRunningWatchdogManager) {
    instance.longRunningWatchdogManager = longRunningWatchdogManager;
  }

  public static void injectSipEventBus(MainApplication instance, SipEventBus sipEventBus) {
    instance.sipEventBus = sipEventBus;
  }

  public static void injectOAuthRepository(
      MainApplication instance, OAuthRepository oAuthRepository) {
    instance.oAuthRepository = oAuthRepository;
  }

  public static void injectFirebaseTokenHelper(
      MainApplication instance, FirebaseTokenHelper firebaseTokenHelper) {
    instance.firebaseTokenHelper = firebaseTokenHelper;
  }

  public static void injectCacheService(MainApplication instance, CacheService cacheService) {
    instance.cacheService = cacheService;
  }

  public static void injectStorageHelper(MainApplication instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectSipClient(MainApplication instance, RxSipClient sipClient) {
    instance.sipClient = sipClient;
  }

  public static void injectSipConnectionWatchdog(
      MainApplication instance, SipConnectionWatchdog sipConnectionWatchdog) {
    instance.sipConnectionWatchdog = sipConnectionWatchdog;
  }

  public static void injectNotificationService(
      MainApplication instance, IncomingCallNotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectImageLoader(MainApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalyticsDispatcher(
      MainApplication instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectAnalyticSubject(
      MainApplication instance, Subject<AnalyticData> analyticSubject) {
    instance.analyticSubject = analyticSubject;
  }

  public static void injectRingtoneService(
      MainApplication instance, IncomingCallRingtoneService ringtoneService) {
    instance.ringtoneService = ringtoneService;
  }
}
