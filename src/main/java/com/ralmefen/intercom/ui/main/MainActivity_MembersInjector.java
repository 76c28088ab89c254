/*
 * Fills 25 injectable members of a MainActivity from 25 providers that are stored at construction.
 * injectMembers first sets 15 values through static setters on
 * ApplicationFlowActivity_MembersInjector, then sets 10 more through the setters declared in this
 * class. Every value except one is fetched with get() at injection time. The GwApi provider is
 * wrapped in a Lazy, so it is resolved only when the activity first asks for it. The setters are
 * public and static, so they can be called without an injector instance.
 */
package com.ralmefen.intercom.ui.main;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity_MembersInjector;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.toolbar.ToolbarManagementService;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.intercom.watchdog.WatchdogManager;
import com.ralmefen.restapi.GwApi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Holds only providers and no resolved values, so one injector can serve many activities, and
 * every injectMembers call asks each eagerly used provider again.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<ApplicationFlowManager> applicationFlowManagerProvider;

  private final Provider<RalmefenIdFlowModel> flowModelProvider;

  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private final Provider<SipEventBus> sipEventBusProvider;

  private final Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  /**
   * Three providers share the type Provider<Subject<Unit>>: agreement request, log out and login
   * error. The compiler cannot catch these being swapped, so the constructor, create and
   * injectMembers must keep them in the same positions.
   */
  private final Provider<Subject<Unit>> agreementRequestSubjectProvider;

  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<Subject<Unit>> logOutSubjectProvider;

  private final Provider<Subject<Unit>> loginErrorSubjectProvider;

  private final Provider<WatchdogManager> watchdogManagerProvider;

  private final Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  /**
   * The only provider here that is read through DoubleCheck.lazy rather than called directly.
   */
  private final Provider<GwApi> gwApiProvider;

  private final Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider;

  private final Provider<ToolbarManagementService> toolbarManagementServiceProvider;

  /**
   * Supplies the permission array, which the activity holds by reference, as the setter below
   * shows.
   */
  private final Provider<String[]> requiredPermissionsProvider;

  private final Provider<Subject<Boolean>> cloudLogSubjectProvider;

  private final Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  private final Provider<LogsStatusDao> logsStatusDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Takes the 25 providers in a fixed order that create and its callers must match. The
   * constructor only stores them and calls none, so building the injector resolves nothing.
   */
  public MainActivity_MembersInjector(Provider<OAuthService> oAuthServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<UserHelper> userHelperProvider,
      Provider<ApplicationFlowManager> applicationFlowManagerProvider,
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<OrientationManager> orientationManagerProvider, Provider<GroupDao> groupDaoProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<SipEventBus> sipEventBusProvider, Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Subject<Unit>> logOutSubjectProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider,
      Provider<WatchdogManager> watchdogManagerProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<GwApi> gwApiProvider,
      Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider,
      Provider<ToolbarManagementService> toolbarManagementServiceProvider,
      Provider<String[]> requiredPermissionsProvider,
      Provider<Subject<Boolean>> cloudLogSubjectProvider,
      Provider<HardwareInfoDao> hardwareInfoDaoProvider,
      Provider<LogsStatusDao> logsStatusDaoProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.userHelperProvider = userHelperProvider;
    this.applicationFlowManagerProvider = applicationFlowManagerProvider;
    this.flowModelProvider = flowModelProvider;
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.sipConnectionWatchdogProvider = sipConnectionWatchdogProvider;
    this.sipEventBusProvider = sipEventBusProvider;
    this.bluetoothWatchdogProvider = bluetoothWatchdogProvider;
    this.agreementRequestSubjectProvider = agreementRequestSubjectProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.logOutSubjectProvider = logOutSubjectProvider;
    this.loginErrorSubjectProvider = loginErrorSubjectProvider;
    this.watchdogManagerProvider = watchdogManagerProvider;
    this.longRunningWatchdogManagerProvider = longRunningWatchdogManagerProvider;
    this.gwApiProvider = gwApiProvider;
    this.mainViewConfigurationResolverProvider = mainViewConfigurationResolverProvider;
    this.toolbarManagementServiceProvider = toolbarManagementServiceProvider;
    this.requiredPermissionsProvider = requiredPermissionsProvider;
    this.cloudLogSubjectProvider = cloudLogSubjectProvider;
    this.hardwareInfoDaoProvider = hardwareInfoDaoProvider;
    this.logsStatusDaoProvider = logsStatusDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point that does the same as the constructor; its parameter list must stay in step
   * with the constructor's.
   */
  public static MembersInjector<MainActivity> create(Provider<OAuthService> oAuthServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<UserHelper> userHelperProvider,
      Provider<ApplicationFlowManager> applicationFlowManagerProvider,
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<OrientationManager> orientationManagerProvider, Provider<GroupDao> groupDaoProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<SipEventBus> sipEventBusProvider, Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Subject<Unit>> logOutSubjectProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider,
      Provider<WatchdogManager> watchdogManagerProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<GwApi> gwApiProvider,
      Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider,
      Provider<ToolbarManagementService> toolbarManagementServiceProvider,
      Provider<String[]> requiredPermissionsProvider,
      Provider<Subject<Boolean>> cloudLogSubjectProvider,
      Provider<HardwareInfoDao> hardwareInfoDaoProvider,
      Provider<LogsStatusDao> logsStatusDaoProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new MainActivity_MembersInjector(oAuthServiceProvider, userManagerProvider, userHelperProvider, applicationFlowManagerProvider, flowModelProvider, ftiFlowModelProvider, orientationManagerProvider, groupDaoProvider, sipConnectionWatchdogProvider, sipEventBusProvider, bluetoothWatchdogProvider, agreementRequestSubjectProvider, analyticSubjectProvider, logOutSubjectProvider, loginErrorSubjectProvider, watchdogManagerProvider, longRunningWatchdogManagerProvider, gwApiProvider, mainViewConfigurationResolverProvider, toolbarManagementServiceProvider, requiredPermissionsProvider, cloudLogSubjectProvider, hardwareInfoDaoProvider, logsStatusDaoProvider, imageLoaderProvider);
  }

  /**
   * Resolves the dependencies in declaration order, so any side effects of the providers happen in
   * that order. If a provider throws, the setters called before it have already run and the later
   * fields stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The first 15 values go through setters owned by ApplicationFlowActivity_MembersInjector
    // rather than this class. Only the remaining 10 are written by the methods declared below.
    ApplicationFlowActivity_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    ApplicationFlowActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ApplicationFlowActivity_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
    ApplicationFlowActivity_MembersInjector.injectApplicationFlowManager(instance, applicationFlowManagerProvider.get());
    ApplicationFlowActivity_MembersInjector.injectFlowModel(instance, flowModelProvider.get());
    ApplicationFlowActivity_MembersInjector.injectFtiFlowModel(instance, ftiFlowModelProvider.get());
    ApplicationFlowActivity_MembersInjector.injectOrientationManager(instance, orientationManagerProvider.get());
    ApplicationFlowActivity_MembersInjector.injectGroupDao(instance, groupDaoProvider.get());
    ApplicationFlowActivity_MembersInjector.injectSipConnectionWatchdog(instance, sipConnectionWatchdogProvider.get());
    ApplicationFlowActivity_MembersInjector.injectSipEventBus(instance, sipEventBusProvider.get());
    ApplicationFlowActivity_MembersInjector.injectBluetoothWatchdog(instance, bluetoothWatchdogProvider.get());
    ApplicationFlowActivity_MembersInjector.injectAgreementRequestSubject(instance, agreementRequestSubjectProvider.get());
    ApplicationFlowActivity_MembersInjector.injectAnalyticSubject(instance, analyticSubjectProvider.get());
    ApplicationFlowActivity_MembersInjector.injectLogOutSubject(instance, logOutSubjectProvider.get());
    ApplicationFlowActivity_MembersInjector.injectLoginErrorSubject(instance, loginErrorSubjectProvider.get());
    // From this point on, each value is written by a setter declared in this class.
    injectWatchdogManager(instance, watchdogManagerProvider.get());
    injectLongRunningWatchdogManager(instance, longRunningWatchdogManagerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy. Its first get() calls the provider and caches
    // the result, and later calls return that same object under double-checked locking. So no
    // GwApi is built during injection, and at most one is built for each injected activity.
    injectGwApi(instance, DoubleCheck.lazy(gwApiProvider));
    injectMainViewConfigurationResolver(instance, mainViewConfigurationResolverProvider.get());
    injectToolbarManagementService(instance, toolbarManagementServiceProvider.get());
    injectRequiredPermissions(instance, requiredPermissionsProvider.get());
    injectCloudLogSubject(instance, cloudLogSubjectProvider.get());
    injectHardwareInfoDao(instance, hardwareInfoDaoProvider.get());
    injectLogsStatusDao(instance, logsStatusDaoProvider.get());
    // This is the last step; once it returns, every member listed above has been set, as long as
    // no provider threw.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each setter from here down is one field assignment with no null check and no copy; calling it
   * again replaces the earlier value.
   */
  public static void injectWatchdogManager(MainActivity instance,
      WatchdogManager watchdogManager) {
    instance.watchdogManager = watchdogManager;
  }

  public static void injectLongRunningWatchdogManager(MainActivity instance,
      LongRunningWatchdogManager longRunningWatchdogManager) {
    instance.longRunningWatchdogManager = longRunningWatchdogManager;
  }

  /**
   * Stores the Lazy wrapper, not a GwApi, so the activity must call get() on it to obtain the API.
   */
  public static void injectGwApi(MainActivity instance, Lazy<GwApi> gwApi) {
    instance.gwApi = gwApi;
  }

  public static void injectMainViewConfigurationResolver(MainActivity instance,
      MainViewConfigurationResolver mainViewConfigurationResolver) {
    instance.mainViewConfigurationResolver = mainViewConfigurationResolver;
  }

  public static void injectToolbarManagementService(MainActivity instance,
      ToolbarManagementService toolbarManagementService) {
    instance.toolbarManagementService = toolbarManagementService;
  }

  /**
   * The array is stored by reference, so edits made through the activity's field also change the
   * array the caller passed in, and the reverse is true as well.
   */
  public static void injectRequiredPermissions(MainActivity instance,
      String[] requiredPermissions) {
    instance.requiredPermissions = requiredPermissions;
  }

  /**
   * The Subject is stored as given, so the activity and any other holder of that same Subject see
   * the same emissions.
   */
  public static void injectCloudLogSubject(MainActivity instance,
      Subject<Boolean> cloudLogSubject) {
    instance.cloudLogSubject = cloudLogSubject;
  }

  public static void injectHardwareInfoDao(MainActivity instance,
      HardwareInfoDao hardwareInfoDao) {
    instance.hardwareInfoDao = hardwareInfoDao;
  }

  /**
   * Overwrites the field unconditionally with whatever DAO the caller supplies.
   */
  public static void injectLogsStatusDao(MainActivity instance, LogsStatusDao logsStatusDao) {
    instance.logsStatusDao = logsStatusDao;
  }

  /**
   * Same pattern as the other setters: the loader is stored without checks or wrapping.
   */
  public static void injectImageLoader(MainActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
