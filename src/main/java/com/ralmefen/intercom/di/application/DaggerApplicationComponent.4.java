package com.ralmefen.intercom.di.application;
import android.content.Context;
import android.content.res.AssetManager;

import com.ralmefen.bluetooth.BluetoothClient;
import com.ralmefen.bluetooth.di.BluetoothModule_ProvideBluetoothClientFactory;
import com.ralmefen.bonjurbrowser.di.BonjurBrowserModule_ProvideRxIntercomFinderFactory;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideAssetManagerFactory;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideRobotoLightFactory;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideRobotoLightPathFactory;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel_Factory;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher_Factory;
import com.ralmefen.intercom.analytics.AnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService_Factory;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallNotificationService_Factory;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService_Factory;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.connection.ConnectionManager_Factory;
import com.ralmefen.intercom.connection.local.LocalConnection;
import com.ralmefen.intercom.connection.local.LocalConnection_Factory;
import com.ralmefen.intercom.connection.local.LocalGroupConnection;
import com.ralmefen.intercom.connection.local.LocalGroupConnection_Factory;
import com.ralmefen.intercom.connection.remote.RemoteConnectionAnalyticsCase_Factory;
import com.ralmefen.intercom.connection.remote.RemoteConnection_Factory;
import com.ralmefen.intercom.connection.remote.RemoteGroupConnection_Factory;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule_ProvideInputFieldHelperFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule_ProvidePasswordValidatorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideRaApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideCloudSipUserDataResolverFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideLocalSipUserDataResolverFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper_Factory;
import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.fti.FtiService_Factory;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService_Factory;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.image.ImageLoader_Factory;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog_Factory;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog_Factory;
import com.ralmefen.intercom.manage.UserHelper_Factory;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.manage.group.GroupManager_Factory;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.orientation.OrientationManager_Factory;
import com.ralmefen.intercom.sip.SipCallManager_Factory;
import com.ralmefen.intercom.sip.SipCallStateManager_Factory;
import com.ralmefen.intercom.sip.SipEventBus_Factory;
import com.ralmefen.intercom.sip.SipHelper_Factory;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao;
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao_Factory;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao_Factory;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao_Factory;
import com.ralmefen.intercom.storage.dao.SipUserDataDao_Factory;
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository_Factory;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase_Factory;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase_Factory;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager_Factory;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.fti.FtiFlowModel_Factory;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver_Factory;
import com.ralmefen.intercom.util.helper.LocalDevicesHelper;
import com.ralmefen.intercom.util.helper.LocalDevicesHelper_Factory;
import com.ralmefen.intercom.watchdog.AgreementWatchdog;
import com.ralmefen.intercom.watchdog.AgreementWatchdog_Factory;
import com.ralmefen.intercom.watchdog.AuthenticationRequestWatchdog;
import com.ralmefen.intercom.watchdog.AuthenticationRequestWatchdog_Factory;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog_Factory;
import com.ralmefen.intercom.watchdog.CaseLogWatchdog_Factory;
import com.ralmefen.intercom.watchdog.CloudLogsWatchdog;
import com.ralmefen.intercom.watchdog.CloudLogsWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.CurrentGroupWatchdog;
import com.ralmefen.intercom.watchdog.CurrentGroupWatchdog_Factory;
import com.ralmefen.intercom.watchdog.FirebaseWatchdog;
import com.ralmefen.intercom.watchdog.FirebaseWatchdog_Factory;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog_Factory;
import com.ralmefen.intercom.watchdog.LocalMasterWatchdog;
import com.ralmefen.intercom.watchdog.LocalMasterWatchdog_Factory;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager_Factory;
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog;
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog_Factory;
import com.ralmefen.intercom.watchdog.RemoteMasterWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ScreenshotSourceWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ScreenshotsSessionWatchdog_Factory;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog_Factory;
import com.ralmefen.intercom.watchdog.TokenWatchdog_Factory;
import com.ralmefen.intercom.watchdog.WatchdogManager_Factory;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.MsStateApi;
import com.ralmefen.restapi.di.ApiModule_ProvideMsStateApiFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideRaApiFactory;
import com.ralmefen.stomp.RxStomp_Factory;
import com.ralmefen.stomp.Stomp_Factory;
import com.ralmefen.ui.component.input.InputFieldHelper;
import com.ralmefen.websocket.di.WebSocketModule_ProvideRequestBuilderFactory;
import com.ralmefen.websocket.di.WebSocketModule_ProvideWebSocketFactory;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import okhttp3.logging.HttpLoggingInterceptor;

// Dagger-generated application component. initialize2 wires the watchdogs, SIP and connection
// services, analytics, Bluetooth and FTI providers, and the ralmefen_id and API factories.
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AgreementWatchdog> agreementWatchdogProvider;
    private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    private Provider<ApplicationFlowManager> applicationFlowManagerProvider;
    private ApplicationModule applicationModule;
    private Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider;
    private Provider<BluetoothDevicesService> bluetoothDevicesServiceProvider;
    private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;
    private Provider<CacheService> cacheServiceProvider;
    private Provider<CallPreviewConfigChangeAnalyticsCase> callPreviewConfigChangeAnalyticsCaseProvider;
    /**
     * Typed as the concrete factory rather than Provider. It is never wrapped in DoubleCheck, so
     * nothing caches its result.
     */
    private CaseLogWatchdog_Factory caseLogWatchdogProvider;
    private Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider;
    private Provider<ConnectionManager> connectionManagerProvider;
    private Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider;
    private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;
    private Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;
    private Provider<DashboardConfigChangeAnalyticsCase> dashboardConfigChangeAnalyticsCaseProvider;
    private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;
    private Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;
    /**
     * Concrete factory type, unscoped. Each get() constructs a new FirebaseTokenHelper.
     */
    private FirebaseTokenHelper_Factory firebaseTokenHelperProvider;
    private Provider<FirebaseWatchdog> firebaseWatchdogProvider;
    private Provider<FtiFlowModel> ftiFlowModelProvider;
    private Provider<FtiService> ftiServiceProvider;
    private Provider<GroupDao> groupDaoProvider;
    private Provider<GroupManager> groupManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<IncomingCallCachedDao> incomingCallCachedDaoProvider;
    private Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider;
    private Provider<IncomingCallNotificationService> incomingCallNotificationServiceProvider;
    private Provider<IncomingCallRingtoneService> incomingCallRingtoneServiceProvider;
    private Provider<LoadCaseLog> loadCaseLogProvider;
    private Provider<LocalConnection> localConnectionProvider;
    private Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;
    private Provider<LocalDevicesHelper> localDevicesHelperProvider;
    private Provider<LocalGroupConnection> localGroupConnectionProvider;
    private Provider<LocalMasterWatchdog> localMasterWatchdogProvider;
    private Provider<LogsStatusDao> logsStatusDaoProvider;
    private Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;
    private Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider;
    private Provider<OrientationManager> orientationManagerProvider;
    private Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;
    private Provider<Subject<Unit>> provideAgreementRequestSubjectProvider;
    private Provider<IAgreementVersionRepository> provideAgreementVersionRepositoryProvider;
    private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;
    private Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>> provideAnalyticsMapperProvider;
    private Provider<Scheduler> provideApplicationSchedulerMainProvider;
    private Provider<AssetManager> provideAssetManagerProvider;
    private Provider<BluetoothClient> provideBluetoothClientProvider;
    private Provider<String> provideCertificateLocationInAssetsProvider;
    private Provider<Subject<Boolean>> provideCloudCachedTreeTurnOnOffSubjectProvider;
    private Provider<SipUserDataResolver> provideCloudSipUserDataResolverProvider;
    private Provider<Context> provideContextProvider;
    private Provider<Subject<Unit>> provideDashboardFirstEnteredSubjectProvider;
    /**
     * Concrete factory type, unscoped. It is read by the Bluetooth client and the notification
     * service.
     */
    private ApplicationModule_ProvideDebugFactory provideDebugProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<GwApi> provideGwApiProvider;
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    private Provider<InputFieldHelper> provideInputFieldHelperProvider;
    private Provider<SipUserDataResolver> provideLocalSipUserDataResolverProvider;
    private Provider<Subject<Unit>> provideLogOutSubjectProvider;
    private Provider<Subject<Unit>> provideLoginErrorSubjectProvider;
    private Provider<MsStateApi> provideMsStateApiProvider;
    private Provider<Function0<Boolean>> provideNetworkConnectionStateProvider;
    private Provider<OAuthService> provideOAuthServiceProvider;

    /**
     * Wires the providers without building anything. Each factory only keeps the Provider
     * references it is given, and DoubleCheck builds the instance on the first get(). Order
     * therefore matters only for references: every provider field passed to a create() call must
     * already be assigned, or the factory keeps null and fails on first use. Fields read but not
     * assigned here (context, cache, group DAO, user manager, storage, Gson, OAuth, GwApi and
     * others) must be set before this method runs.
     */
    private void initialize2(Builder builder) {
        // The same finder instance is used by LocalGroupConnection (210) and
        // LocalConnectionWatchdog (229).
        provideRxIntercomFinderProvider = DoubleCheck.provider(BonjurBrowserModule_ProvideRxIntercomFinderFactory.create(builder.bonjurBrowserModule, this.provideContextProvider));
        // Uses the same Retrofit builder provider as the Ra API (280), which also gets a URL from
        // 279.
        this.provideMsStateApiProvider = DoubleCheck.provider(ApiModule_ProvideMsStateApiFactory.create(builder.apiModule, this.provideRetrofitBuilderProvider2));
        this.localDevicesHelperProvider = DoubleCheck.provider(LocalDevicesHelper_Factory.create(this.provideMsStateApiProvider, this.cacheServiceProvider));
        this.localGroupConnectionProvider = DoubleCheck.provider(LocalGroupConnection_Factory.create(this.provideRxIntercomFinderProvider, this.localDevicesHelperProvider, this.groupDaoProvider));
        this.provideAssetManagerProvider = DoubleCheck.provider(RalmefenIdModule_ProvideAssetManagerFactory.create(builder.ralmefenIdModule, this.provideContextProvider));
        this.provideCertificateLocationInAssetsProvider = DoubleCheck.provider(ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory.create(builder.applicationConnectionModule));
        // Unscoped. The WebSocket (214) and Stomp (222) both read their value from this one
        // provider, together with the certificate location (212) and the asset manager (211).
        this.provideWsAcceptAllCertificatesProvider = ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory.create(builder.applicationConnectionModule);
        // One WebSocket per component, shared by LocalConnection (216) and ImageLoader (231).
        this.provideWebSocketProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketFactory.create(builder.webSocketModule, this.provideAssetManagerProvider, this.provideCertificateLocationInAssetsProvider, this.provideWsAcceptAllCertificatesProvider, this.provideHttpLoggingInterceptorProvider));
        this.provideRequestBuilderProvider = DoubleCheck.provider(WebSocketModule_ProvideRequestBuilderFactory.create(builder.webSocketModule));
        // Takes the local group connection (210), WebSocket (214) and request builder (215). It
        // must come after all three.
        this.localConnectionProvider = DoubleCheck.provider(LocalConnection_Factory.create(this.localGroupConnectionProvider, this.provideWebSocketProvider, this.provideRequestBuilderProvider, this.userManagerProvider, this.groupDaoProvider, this.cacheServiceProvider, this.provideGsonProvider));
        this.screenshotSessionCacheDaoProvider = DoubleCheck.provider(ScreenshotSessionCacheDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        this.screenshotSessionCacheKeysDaoProvider = DoubleCheck.provider(ScreenshotSessionCacheKeysDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        // Built from the two screenshot session DAOs above, which use the same storage provider.
        // It must follow 217 and 218.
        this.screenshotSessionRepositoryProvider = DoubleCheck.provider(ScreenshotSessionRepository_Factory.create(this.screenshotSessionCacheDaoProvider, this.screenshotSessionCacheKeysDaoProvider));
        // Gets the scoped repository from 219, so every remote group connection user shares that
        // one repository.
        this.remoteGroupConnectionProvider = DoubleCheck.provider(RemoteGroupConnection_Factory.create(this.provideGwApiProvider, this.groupDaoProvider, this.screenshotSessionRepositoryProvider));
        // Scoped so that Stomp (222) and ConnectionManagerWatchdog (247) use the same subject. It
        // must be assigned before both lines that take it.
        this.provideRemoteConnectionErrorSubjectProvider = DoubleCheck.provider(ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory.create(builder.applicationConnectionModule));
        // Not wrapped in DoubleCheck, so each get() builds a new Stomp. Every instance still
        // shares the same certificate providers and the single scoped error subject (221), so
        // errors from any Stomp reach ConnectionManagerWatchdog (247).
        this.stompProvider = Stomp_Factory.create(this.provideAssetManagerProvider, this.provideCertificateLocationInAssetsProvider, this.provideWsAcceptAllCertificatesProvider, this.provideRemoteConnectionErrorSubjectProvider);
        // Also unscoped. RemoteConnection and FtiService each get their own RxStomp, and so their
        // own Stomp, rather than one shared client.
        this.rxStompProvider = RxStomp_Factory.create(this.stompProvider, this.provideGsonProvider);
        // The same ReceiveCaseLog instance goes to RemoteConnection (228) and CaseLogWatchdog
        // (256), so the watchdog sees what the connection records.
        this.receiveCaseLogProvider = DoubleCheck.provider(ReceiveCaseLog_Factory.create());
        // One analytics subject per component. The analytics cases, SipConnectionWatchdog and
        // FtiService push into it, and AnalyticsDispatcher (263) reads from it. Without
        // DoubleCheck, each consumer would get its own subject and the dispatcher would never see
        // their events.
        this.provideAnalyticSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticSubjectFactory.create(builder.applicationModule));
        this.remoteConnectionAnalyticsCaseProvider = DoubleCheck.provider(RemoteConnectionAnalyticsCase_Factory.create(this.provideContextProvider, this.provideAnalyticSubjectProvider));
        this.provideLoginErrorSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideLoginErrorSubjectFactory.create(builder.applicationModule));
        // Depends on the remote group connection (220), RxStomp (223), ReceiveCaseLog (224), the
        // analytics case (226) and the login error subject (227). It must stay below them.
        this.remoteConnectionProvider = DoubleCheck.provider(RemoteConnection_Factory.create(this.remoteGroupConnectionProvider, this.rxStompProvider, this.provideOAuthServiceProvider, this.provideOAuthRepositoryProvider, this.userManagerProvider, this.groupDaoProvider, this.provideGsonProvider, this.receiveCaseLogProvider, this.remoteConnectionAnalyticsCaseProvider, this.provideLoginErrorSubjectProvider));
        // Reads connectionStatusWatchdogProvider, which is not assigned in this method and must be
        // set before it runs.
        this.localConnectionWatchdogProvider = DoubleCheck.provider(LocalConnectionWatchdog_Factory.create(this.provideRxIntercomFinderProvider, this.groupDaoProvider, this.userManagerProvider, this.connectionStatusWatchdogProvider, this.localDevicesHelperProvider));
        // Shared by ImageLoader (231) and CaseLogWatchdog (256). It must come before both.
        this.loadCaseLogProvider = DoubleCheck.provider(LoadCaseLog_Factory.create());
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(this.provideContextProvider, this.provideWebSocketProvider, this.loadCaseLogProvider, this.provideUserAgentProvider));
        // Needs the local (216) and remote (228) connections, the local watchdog (229) and the
        // image loader (231). All of them must stay above this line.
        this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(this.localConnectionProvider, this.remoteConnectionProvider, this.localConnectionWatchdogProvider, this.imageLoaderProvider));
        // Unscoped. Each of the three SIP resolvers below gets its own SipUserDataDao, all built
        // on the same storage provider.
        this.sipUserDataDaoProvider = SipUserDataDao_Factory.create(this.provideRxSnappyDbStorageProvider);
        this.provideCloudSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideCloudSipUserDataResolverFactory.create(builder.applicationSipModule, this.provideGwApiProvider, this.sipUserDataDaoProvider, this.groupDaoProvider));
        // The remote and local resolvers take the same three inputs and differ only by the module
        // method that builds them.
        this.provideRemoteSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory.create(builder.applicationSipModule, this.sipUserDataDaoProvider, this.localConnectionProvider, this.userManagerProvider));
        this.provideLocalSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideLocalSipUserDataResolverFactory.create(builder.applicationSipModule, this.sipUserDataDaoProvider, this.localConnectionProvider, this.userManagerProvider));
        // Resolvers are passed in cloud, remote, local order, matching the SipHelper_Factory
        // parameters. Swapping two of them still compiles, because all three share the
        // SipUserDataResolver type.
        this.sipHelperProvider = DoubleCheck.provider(SipHelper_Factory.create(this.connectionManagerProvider, this.provideCloudSipUserDataResolverProvider, this.provideRemoteSipUserDataResolverProvider, this.provideLocalSipUserDataResolverProvider));
        this.sipCallStateManagerProvider = DoubleCheck.provider(SipCallStateManager_Factory.create());
        // Built on the scoped call state manager from 238, so the event bus and anything reading
        // call state use one instance.
        this.sipEventBusProvider = DoubleCheck.provider(SipEventBus_Factory.create(this.sipCallStateManagerProvider));
        this.incomingCallCachedDaoProvider = DoubleCheck.provider(IncomingCallCachedDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        this.incomingCallNotificationServiceProvider = DoubleCheck.provider(IncomingCallNotificationService_Factory.create(this.provideContextProvider, this.incomingCallCachedDaoProvider, this.provideDebugProvider));
        this.currentGroupWatchdogProvider = DoubleCheck.provider(CurrentGroupWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.groupDaoProvider));
        this.incomingCallRingtoneServiceProvider = DoubleCheck.provider(IncomingCallRingtoneService_Factory.create(this.provideContextProvider));
        // Takes fourteen providers, including the scoped analytics subject, the SIP helper and
        // event bus, and the current group and local connection watchdogs. Everything listed must
        // be assigned earlier in this method or before it runs.
        this.sipConnectionWatchdogProvider = DoubleCheck.provider(SipConnectionWatchdog_Factory.create(this.provideContextProvider, this.providesRxSipClientProvider, this.groupDaoProvider, this.incomingCallIdCachedDaoProvider, this.cacheServiceProvider, this.sipHelperProvider, this.sipEventBusProvider, this.incomingCallNotificationServiceProvider, this.localConnectionWatchdogProvider, this.currentGroupWatchdogProvider, this.connectionManagerProvider, this.userManagerProvider, this.provideAnalyticSubjectProvider, this.incomingCallRingtoneServiceProvider));
        this.localMasterWatchdogProvider = DoubleCheck.provider(LocalMasterWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.groupDaoProvider, this.cacheServiceProvider, this.provideMsStateApiProvider));
        this.remoteMasterWatchdogProvider = DoubleCheck.provider(RemoteMasterWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider));
        // Gets the local and remote master watchdogs (245, 246) and the shared remote error
        // subject (221).
        this.connectionManagerWatchdogProvider = DoubleCheck.provider(ConnectionManagerWatchdog_Factory.create(this.connectionManagerProvider, this.connectionStatusWatchdogProvider, this.localConnectionWatchdogProvider, this.userManagerProvider, this.currentGroupWatchdogProvider, this.localMasterWatchdogProvider, this.remoteMasterWatchdogProvider, this.provideRemoteConnectionErrorSubjectProvider));
        this.screenshotSourceWatchdogProvider = DoubleCheck.provider(ScreenshotSourceWatchdog_Factory.create(this.imageLoaderProvider, this.connectionManagerProvider));
        this.screenshotsSessionWatchdogProvider = DoubleCheck.provider(ScreenshotsSessionWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.connectionManagerWatchdogProvider, this.connectionStatusWatchdogProvider));
        this.tokenWatchdogProvider = DoubleCheck.provider(TokenWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider));
        this.agreementWatchdogProvider = DoubleCheck.provider(AgreementWatchdog_Factory.create(this.userManagerProvider, this.connectionManagerProvider, this.provideOAuthServiceProvider, this.provideGwApiProvider, this.provideAgreementRequestSubjectProvider));
        this.ftiFlowModelProvider = DoubleCheck.provider(FtiFlowModel_Factory.create());
        // Shares the cloud cached tree on/off subject with CloudLogsWatchdog (255), so a value
        // emitted on one side reaches the other.
        this.userHelperProvider = DoubleCheck.provider(UserHelper_Factory.create(this.userManagerProvider, this.connectionManagerProvider, this.ftiFlowModelProvider, this.provideGwApiProvider, this.provideCloudCachedTreeTurnOnOffSubjectProvider));
        this.authenticationRequestWatchdogProvider = DoubleCheck.provider(AuthenticationRequestWatchdog_Factory.create(this.provideOAuthServiceProvider, this.userHelperProvider));
        this.cloudLogsWatchdogProvider = DoubleCheck.provider(CloudLogsWatchdog_Factory.create(this.logsStatusDaoProvider, this.provideCloudCachedTreeTurnOnOffSubjectProvider));
        // Kept as the concrete factory, without DoubleCheck. Each get() makes a new
        // CaseLogWatchdog, but every one shares the scoped LoadCaseLog (230) and ReceiveCaseLog
        // (224).
        this.caseLogWatchdogProvider = CaseLogWatchdog_Factory.create(this.loadCaseLogProvider, this.receiveCaseLogProvider);
        this.sipCallManagerProvider = DoubleCheck.provider(SipCallManager_Factory.create(this.providesRxSipClientProvider));
        this.phoneCallStateWatchdogProvider = DoubleCheck.provider(PhoneCallStateWatchdog_Factory.create(this.provideContextProvider, this.providesRxSipClientProvider, this.sipCallManagerProvider));
        // Collects fifteen watchdogs. Every provider in the list must be assigned above this line.
        // The one from 256 is the unscoped factory, so each get() on it gives a new
        // CaseLogWatchdog.
        this.longRunningWatchdogManagerProvider = DoubleCheck.provider(LongRunningWatchdogManager_Factory.create(this.connectionStatusWatchdogProvider, this.sipConnectionWatchdogProvider, this.connectionManagerWatchdogProvider, this.screenshotSourceWatchdogProvider, this.screenshotsSessionWatchdogProvider, this.currentGroupWatchdogProvider, this.localMasterWatchdogProvider, this.remoteMasterWatchdogProvider, this.localConnectionWatchdogProvider, this.tokenWatchdogProvider, this.agreementWatchdogProvider, this.authenticationRequestWatchdogProvider, this.cloudLogsWatchdogProvider, this.caseLogWatchdogProvider, this.phoneCallStateWatchdogProvider));
        // Kept on the component. The lines below still read the module from builder, so both refer
        // to the same ApplicationModule instance.
        this.applicationModule = builder.applicationModule;
        this.firebaseAnalyticsServiceProvider = DoubleCheck.provider(FirebaseAnalyticsService_Factory.create(this.provideContextProvider));
        // The analytics map is keyed by AnalyticData subclass and is built from the scoped
        // Firebase service (261). Its only input here is that service.
        this.provideAnalyticsMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsMapperFactory.create(builder.applicationModule, this.firebaseAnalyticsServiceProvider));
        // Links the shared subject (225) to the mapper (262). It has to follow both.
        this.analyticsDispatcherProvider = DoubleCheck.provider(AnalyticsDispatcher_Factory.create(this.provideAnalyticSubjectProvider, this.provideAnalyticsMapperProvider));
        this.applicationFlowManagerProvider = DoubleCheck.provider(ApplicationFlowManager_Factory.create(this.userManagerProvider, this.groupDaoProvider));
        this.ralmefenIdFlowModelProvider = DoubleCheck.provider(RalmefenIdFlowModel_Factory.create());
        this.orientationManagerProvider = DoubleCheck.provider(OrientationManager_Factory.create());
        // provideDebugProvider is an unscoped factory. The Bluetooth client and the incoming call
        // notification service (241) each read their own value from it.
        this.provideBluetoothClientProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothClientFactory.create(builder.bluetoothModule, this.provideContextProvider, this.provideDebugProvider));
        this.bluetoothWatchdogProvider = DoubleCheck.provider(BluetoothWatchdog_Factory.create(this.provideBluetoothClientProvider));
        this.provideLogOutSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideLogOutSubjectFactory.create(builder.applicationModule));
        // firebaseTokenHelperProvider is a plain factory field, not DoubleCheck-wrapped. Each
        // get() builds a new helper.
        this.firebaseWatchdogProvider = DoubleCheck.provider(FirebaseWatchdog_Factory.create(this.userManagerProvider, this.firebaseTokenHelperProvider));
        // Takes only the Firebase and Bluetooth watchdogs. These are separate from the
        // long-running manager at 259.
        this.watchdogManagerProvider = DoubleCheck.provider(WatchdogManager_Factory.create(this.firebaseWatchdogProvider, this.bluetoothWatchdogProvider));
        this.mainViewConfigurationResolverProvider = DoubleCheck.provider(MainViewConfigurationResolver_Factory.create());
        this.provideRobotoLightPathProvider = DoubleCheck.provider(RalmefenIdModule_ProvideRobotoLightPathFactory.create(builder.ralmefenIdModule));
        // The font provider needs the path provider (273) and the asset manager (211) assigned
        // first.
        this.provideRobotoLightProvider = DoubleCheck.provider(RalmefenIdModule_ProvideRobotoLightFactory.create(builder.ralmefenIdModule, this.provideAssetManagerProvider, this.provideRobotoLightPathProvider));
        this.callPreviewConfigChangeAnalyticsCaseProvider = DoubleCheck.provider(CallPreviewConfigChangeAnalyticsCase_Factory.create(this.provideAnalyticSubjectProvider));
        this.provideApplicationSchedulerMainProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationSchedulerMainFactory.create(builder.applicationModule));
        this.provideInputFieldHelperProvider = DoubleCheck.provider(ApplicationCommonModule_ProvideInputFieldHelperFactory.create(builder.applicationCommonModule));
        this.providePasswordValidatorProvider = DoubleCheck.provider(ApplicationCommonModule_ProvidePasswordValidatorFactory.create(builder.applicationCommonModule));
        this.provideRaApiUrlProvider = ApplicationConnectionModule_ProvideRaApiUrlFactory.create(builder.applicationConnectionModule);
        this.provideRaApiProvider = DoubleCheck.provider(ApiModule_ProvideRaApiFactory.create(builder.apiModule, this.provideRetrofitBuilderProvider2, this.provideRaApiUrlProvider));
        this.provideAgreementVersionRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAgreementVersionRepositoryFactory.create(builder.applicationModule, this.provideRxSnappyDbStorageProvider));
        this.provideNetworkConnectionStateProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkConnectionStateFactory.create(builder.applicationModule));
        // Depends on the long-running watchdog manager (259), the SIP connection watchdog (244),
        // the remote connection (228) and the SIP helper (237). It must stay below all of them.
        this.groupManagerProvider = DoubleCheck.provider(GroupManager_Factory.create(this.groupDaoProvider, this.provideGwApiProvider, this.sipConnectionWatchdogProvider, this.longRunningWatchdogManagerProvider, this.remoteConnectionProvider, this.sipHelperProvider));
        this.dashboardConfigChangeAnalyticsCaseProvider = DoubleCheck.provider(DashboardConfigChangeAnalyticsCase_Factory.create(this.provideAnalyticSubjectProvider));
        this.provideDashboardFirstEnteredSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory.create(builder.applicationModule));
        this.bluetoothDevicesServiceProvider = DoubleCheck.provider(BluetoothDevicesService_Factory.create(this.provideBluetoothClientProvider));
        // Reuses the scoped RxStomp factory chain, OAuth repository, user helper (253) and
        // analytics subject. Its Bluetooth service (286) shares the one BluetoothClient (267) with
        // BluetoothWatchdog (268).
        this.ftiServiceProvider = DoubleCheck.provider(FtiService_Factory.create(this.bluetoothDevicesServiceProvider, this.provideOAuthRepositoryProvider, this.userHelperProvider, this.rxStompProvider, this.provideGwApiProvider, this.provideGsonProvider, this.provideAnalyticSubjectProvider));
    }
}
