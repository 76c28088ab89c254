package com.ralmefen.intercom.di.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.ralmefen.bluetooth.BluetoothClient;
import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder;
import com.ralmefen.cloudcommunication.CloudSecretGenerator;
import com.ralmefen.cloudcommunication.EntryPointService;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.internal.EntryPointRepository;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.cloudcommunication.internal.api.EntryPointApi;
import com.ralmefen.cloudcommunication.internal.api.Environment;
import com.ralmefen.cloudcommunication.internal.api.OAuthApi;
import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher;
import com.ralmefen.intercom.analytics.AnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.connection.local.LocalConnection;
import com.ralmefen.intercom.connection.local.LocalGroupConnection;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindMainActivity$app_productionRelease;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideGwApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideIdApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideRaApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipRootCaPathFactory;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindBluetoothFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindDashboardFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindDeviceListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindEthernetManualFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupNameFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLearnMoreFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalAccessFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPinFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper_Factory;
import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog;
import com.ralmefen.intercom.logger.info.ApplicationInfo;
import com.ralmefen.intercom.logger.info.DeviceInfo;
import com.ralmefen.intercom.logger.info.FileLoggerInfo;
import com.ralmefen.intercom.logger.info.FirebaseInfo;
import com.ralmefen.intercom.logger.info.GroupInfo;
import com.ralmefen.intercom.logger.info.MemoryInfo;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao;
import com.ralmefen.intercom.storage.dao.LogCacheDao;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver;
import com.ralmefen.intercom.util.helper.LocalDevicesHelper;
import com.ralmefen.intercom.watchdog.AgreementWatchdog;
import com.ralmefen.intercom.watchdog.AuthenticationRequestWatchdog;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.CaseLogWatchdog_Factory;
import com.ralmefen.intercom.watchdog.CloudLogsWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.CurrentGroupWatchdog;
import com.ralmefen.intercom.watchdog.FirebaseWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.LocalMasterWatchdog;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.MsStateApi;
import com.ralmefen.restapi.RaApi;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import com.ralmefen.timber.CloudApiConfiguration;
import com.ralmefen.timber.CloudCachedTreeConfiguration;
import com.ralmefen.timber.CloudRealTimeTreeConfiguration;
import com.ralmefen.timber.LogAuthentication;
import com.ralmefen.timber.internal.cache.ILogRepository;
import com.ralmefen.timber.internal.cloud.LogApi;
import com.ralmefen.timber.tree.CloudCachedTree;
import com.ralmefen.timber.tree.DebugTree;
import com.ralmefen.timber.tree.FileTree;
import com.ralmefen.ui.component.input.InputFieldHelper;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root object graph of the application. Each field holds a javax.inject.Provider, or a factory
 * kept in place of one, so holding a field does not build anything; the object comes from calling
 * get(). Many fields share a type and differ only by name, so the field name, not the type,
 * decides which binding a consumer receives.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The module instance is kept itself, not only providers derived from it.
   */
  private ApplicationModule applicationModule;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * First of three separate Provider<OkHttpClient> fields, with provideOkHttpClientProvider2 and
   * provideOkHttpClientProvider3. They are distinct bindings, so wiring a consumer to the wrong
   * one hands it a different client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AssetManager> provideAssetManagerProvider;

  /**
   * Second OkHttpClient provider; not interchangeable with provideOkHttpClientProvider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider2;

  private Provider<Request.Builder> provideRequestBuilderProvider;

  /**
   * First of three Provider<Retrofit.Builder> fields, with suffixes 2 and 3. An API built from one
   * builder does not share settings with an API built from another.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Held by its concrete factory class rather than Provider<String>, as are the other
   * *_Factory-typed fields here. Any value assigned must be that exact class.
   */
  private ApplicationConnectionModule_ProvideIdApiEndpointFactory provideIdApiEndpointProvider;

  private ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory
      provideEntryPointApiEndpointProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider2;

  private Provider<FuzzyStorage> provideFuzzyStorageProvider;

  /**
   * One of two Gson providers, with provideGsonProvider2. Code that serializes with one and parses
   * with the other can disagree if the two are configured differently.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<EntryPointApi> provideEntryPointApiProvider;

  private Provider<EntryPointRepository> provideEntryPointRepositoryProvider;

  private Provider<EntryPointService> provideEntryPointServiceProvider;

  private Provider<CloudSecretGenerator> provideCloudSecretGeneratorProvider;

  private Provider<OAuthApi> provideOAuthApiProvider;

  private Provider<OAuthRepository> provideOAuthRepositoryProvider;

  private Provider<OAuthService> provideOAuthServiceProvider;

  /**
   * Several Provider<String> fields carry unrelated values: application id, font path, language
   * code, certificate location and the SIP root CA path factory. Type checking cannot catch a swap
   * between them.
   */
  private Provider<String> provideApplicationIdProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OrientationManager> orientationManagerProvider;

  private Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  /**
   * The font path is a separate String binding from the Typeface at provideRobotoLightProvider, so
   * the path can be injected without loading the font.
   */
  private Provider<String> provideRobotoLightPathProvider;

  private Provider<Typeface> provideRobotoLightProvider;

  private Provider<PasswordValidator> providePasswordValidatorProvider;

  private Provider<IAgreementVersionRepository> provideAgreementVersionRepositoryProvider;

  private Provider<Locale> provideCurrentLocaleProvider;

  /**
   * The language code is its own String binding, separate from provideCurrentLocaleProvider, so
   * consumers that need only the code do not take a Locale.
   */
  private Provider<String> provideCurrentLanguageCodeProvider;

  private ApplicationModule_ProvideDebugFactory provideDebugProvider;

  private Provider<String> provideCertificateLocationInAssetsProvider;

  private ApplicationSipModule_ProvideSipRootCaPathFactory provideSipRootCaPathProvider;

  private Provider<DebugTree> debugTreeProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider3;

  private ApplicationConnectionModule_ProvideGwApiUrlFactory provideGwApiUrlProvider;

  private ApplicationConnectionModule_ProvideRaApiUrlFactory provideRaApiUrlProvider;

  private Provider<InputFieldHelper> provideInputFieldHelperProvider;

  private Provider<GwApi> provideGwApiProvider;

  private Provider<RaApi> provideRaApiProvider;

  private Provider<RxIntercomFinder> provideRxIntercomFinderProvider;

  /**
   * One of two Scheduler providers, with provideApplicationSchedulerCachedProvider. Each is a
   * different binding, so the choice of field decides where work runs.
   */
  private Provider<Scheduler> provideApplicationSchedulerMainProvider;

  /**
   * One of two Provider<Subject<Boolean>> fields, with
   * provideCloudCachedTreeTurnOnOffSubjectProvider. They are separate streams: a value pushed on
   * one is never seen by subscribers of the other.
   */
  private Provider<Subject<Boolean>> provideRemoteConnectionErrorSubjectProvider;

  /**
   * First of three SipUserDataResolver bindings: remote, local and, at
   * provideCloudSipUserDataResolverProvider, cloud. All share one type, so only the field name
   * selects the resolver.
   */
  private Provider<SipUserDataResolver> provideRemoteSipUserDataResolverProvider;

  private Provider<SipUserDataResolver> provideLocalSipUserDataResolverProvider;

  /**
   * Subject<Unit> streams signal only that an event happened and carry no payload. This one, the
   * dashboard first-entered, agreement request, authenticate request and log-out subjects are five
   * distinct streams of the same type.
   */
  private Provider<Subject<Unit>> provideLoginErrorSubjectProvider;

  private Provider<LocalGroupConnection> localGroupConnectionProvider;

  private Provider<BluetoothClient> provideBluetoothClientProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<BluetoothDevicesService> bluetoothDevicesServiceProvider;

  private Provider<GroupInfo> groupInfoProvider;

  /**
   * Provides subcomponent builders, not subcomponents. Each fragment's subcomponent is built from
   * a builder obtained here, and the other *SubcomponentBuilderProvider fields follow the same
   * pattern.
   */
  private Provider<FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder>
      groupNameFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder>
      deviceListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder>
      learnMoreFragmentSubcomponentBuilderProvider;

  private Provider<LogCacheDao> logCacheDaoProvider;

  private Provider<LogCacheKeysDao> logCacheKeysDaoProvider;

  private Provider<LogsStatusDao> logsStatusDaoProvider;

  private Provider<RxSnappyDbStorage> provideRxSnappyDbStorageProvider;

  private Provider<FileTree> fileTreeProvider;

  private Provider<Subject<Boolean>> provideCloudCachedTreeTurnOnOffSubjectProvider;

  private Provider<ILogRepository> provideLogRepositoryProvider;

  private Provider<CloudCachedTreeConfiguration> provideCloudCachedTreeConfigurationProvider;

  private Provider<CloudCachedTree> cloudCachedTreeProvider;

  private Provider<LogAuthentication> provideAwsConfigurationProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private ApplicationModule_ProvideIsStagingFactory provideIsStagingProvider;

  private Provider<CloudApiConfiguration> provideConfigurationProvider;

  private Provider<LogApi> provideCloudLogApiProvider;

  /**
   * Second Scheduler binding, distinct from provideApplicationSchedulerMainProvider.
   */
  private Provider<Scheduler> provideApplicationSchedulerCachedProvider;

  private Provider<CloudRealTimeTreeConfiguration> provideCloudRealTimeTreeConfigurationProvider;

  private Provider<MemoryInfo> memoryInfoProvider;

  private Provider<FileLoggerInfo> fileLoggerInfoProvider;

  /**
   * Second Gson provider; see provideGsonProvider.
   */
  private Provider<Gson> provideGsonProvider2;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  private Provider<FirebaseInfo> firebaseInfoProvider;

  private Provider<FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  /**
   * Held by its concrete factory class rather than a Provider interface, like
   * caseLogWatchdogProvider.
   */
  private FirebaseTokenHelper_Factory firebaseTokenHelperProvider;

  private Provider<GroupManager> groupManagerProvider;

  private Provider<FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder>
      navigationHeaderFragmentSubcomponentBuilderProvider;

  private Provider<Subject<Unit>> provideDashboardFirstEnteredSubjectProvider;

  private Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider;

  private Provider<
          FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease
          .ApplicationLogOutDialogFragmentSubcomponent.Builder>
      applicationLogOutDialogFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease
          .ApplicationLoginErrorDialogFragmentSubcomponent.Builder>
      applicationLoginErrorDialogFragmentSubcomponentBuilderProvider;

  /**
   * Builder provider for an activity-level subcomponent; CallPreviewActivity has its own provider
   * below.
   */
  private Provider<
          ActivityBindingModule_BindMainActivity$app_productionRelease
          .MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
          .CallPreviewActivitySubcomponent.Builder>
      callPreviewActivitySubcomponentBuilderProvider;

  private Provider<AgreementWatchdog> agreementWatchdogProvider;

  private Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider;

  private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  private Provider<LocalMasterWatchdog> localMasterWatchdogProvider;

  /**
   * Third SipUserDataResolver binding, next to the remote and local ones.
   */
  private Provider<SipUserDataResolver> provideCloudSipUserDataResolverProvider;

  private Provider<Subject<Unit>> provideAgreementRequestSubjectProvider;

  private Provider<Subject<Unit>> provideAuthenticateRequestSubjectProvider;

  private Provider<Subject<Unit>> provideLogOutSubjectProvider;

  private Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider;

  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider;

  private Provider<FirebaseWatchdog> firebaseWatchdogProvider;

  private Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;

  private CaseLogWatchdog_Factory caseLogWatchdogProvider;

  private Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;

  private Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  private Provider<CallPreviewConfigChangeAnalyticsCase>
      callPreviewConfigChangeAnalyticsCaseProvider;

  private Provider<DashboardConfigChangeAnalyticsCase>
      dashboardConfigChangeAnalyticsCaseProvider;

  /**
   * The wildcards do not tie a key's AnalyticData subtype to its service's data type. For example,
   * an entry mapping one event class to a service for another still compiles, so correct pairing
   * is kept only by whatever fills the map.
   */
  private Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>>
      provideAnalyticsMapperProvider;

  /**
   * Accepts any AnalyticData subtype, so a single subject carries every analytic event kind.
   */
  private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;

  private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<LocalDevicesHelper> localDevicesHelperProvider;

  private Provider<LoadCaseLog> loadCaseLogProvider;

  private Provider<MsStateApi> provideMsStateApiProvider;

  /**
   * Third OkHttpClient binding; see provideOkHttpClientProvider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider3;

  private Provider<IncomingCallNotificationService> incomingCallNotificationServiceProvider;

  /**
   * Provides a function rather than a Boolean. The connection state is read each time the function
   * is invoked, not once when it is injected, so a consumer holding it sees later changes.
   */
  private Provider<Function0<Boolean>> provideNetworkConnectionStateProvider;

  private Provider<FtiService> ftiServiceProvider;

  private Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider;

  private Provider<IncomingCallCachedDao> incomingCallCachedDaoProvider;

  private Provider<IncomingCallRingtoneService> incomingCallRingtoneServiceProvider;

  private Provider<LocalConnection> localConnectionProvider;

  private Provider<
          FragmentBindingModule_BindBluetoothFragment$app_productionRelease
          .BluetoothFragmentSubcomponent.Builder>
      bluetoothFragmentSubcomponentBuilderProvider;

  private Provider<FtiFlowModel> ftiFlowModelProvider;

  private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;

  private Provider<ApplicationFlowManager> applicationFlowManagerProvider;

  private Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  private Provider<
          FragmentBindingModule_BindLocalAccessFragment$app_productionRelease
          .LocalAccessFragmentSubcomponent.Builder>
      localAccessFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent
          .Builder>
      pinFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease
          .ConnectionTypeFragmentSubcomponent.Builder>
      connectionTypeFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease
          .PrivacyPolicyFragmentSubcomponent.Builder>
      privacyPolicyFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease
          .RalmefenIdLoginFragmentSubcomponent.Builder>
      ralmefenIdLoginFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease
          .NewRalmefenIdFragmentSubcomponent.Builder>
      newRalmefenIdFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindEthernetManualFragment$app_productionRelease
          .EthernetManualFragmentSubcomponent.Builder>
      ethernetManualFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease
          .RalmefenIdPasswordFragmentSubcomponent.Builder>
      ralmefenIdPasswordFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease
          .LocalPasswordFragmentSubcomponent.Builder>
      localPasswordFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease
          .RalmefenIdAgreementFragmentSubcomponent.Builder>
      ralmefenIdAgreementFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindGroupListFragment$app_productionRelease
          .GroupListFragmentSubcomponent.Builder>
      groupListFragmentSubcomponentBuilderProvider;
}
