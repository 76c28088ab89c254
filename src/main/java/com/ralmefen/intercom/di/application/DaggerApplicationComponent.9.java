package com.ralmefen.intercom.di.application;

import android.graphics.Typeface;

import com.ralmefen.bluetooth.di.BluetoothModule;
import com.ralmefen.bonjurbrowser.di.BonjurBrowserModule;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindMainActivity$app_productionRelease;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.sip.SipCallManager;
import com.ralmefen.intercom.sip.SipCallStateManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity;
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity_MembersInjector;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.call_preview.CallPreviewModel;
import com.ralmefen.intercom.ui.call_preview.CallPreviewPresenter;
import com.ralmefen.intercom.ui.call_preview.MjpegStreamLoader;
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity_MembersInjector;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.main.MainActivity;
import com.ralmefen.intercom.ui.main.MainActivity_MembersInjector;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver;
import com.ralmefen.intercom.ui.toolbar.ToolbarManagementService;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.intercom.watchdog.WatchdogManager;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.di.ApiModule;
import com.ralmefen.sipintegration.di.SipModule;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule;
import com.ralmefen.timber.di.TimberModule;
import com.ralmefen.translation.di.TranslationModule;
import com.ralmefen.websocket.di.WebSocketModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Application-wide Dagger component. It holds one Provider per dependency and wires them into
 * MainActivity and CallPreviewActivity through the per-activity subcomponents below. Whether a
 * dependency is shared or rebuilt depends on the Provider stored in each field, not on the
 * injection code.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Subject<Boolean>> provideCloudCachedTreeTurnOnOffSubjectProvider;

  private ApplicationModule applicationModule;

  private Provider<OAuthService> provideOAuthServiceProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<UserHelper> userHelperProvider;

  private Provider<ApplicationFlowManager> applicationFlowManagerProvider;

  private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;

  private Provider<FtiFlowModel> ftiFlowModelProvider;

  private Provider<OrientationManager> orientationManagerProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private Provider<SipEventBus> sipEventBusProvider;

  private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  private Provider<Subject<Unit>> provideAgreementRequestSubjectProvider;

  private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;

  private Provider<Subject<Unit>> provideLogOutSubjectProvider;

  private Provider<Subject<Unit>> provideLoginErrorSubjectProvider;

  private Provider<WatchdogManager> watchdogManagerProvider;

  private Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  private Provider<GwApi> provideGwApiProvider;

  private Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider;

  private Provider<Typeface> provideRobotoLightProvider;

  private Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  private Provider<LogsStatusDao> logsStatusDaoProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<RxSnappyDbStorage> provideRxSnappyDbStorageProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<SipCallManager> sipCallManagerProvider;

  private Provider<SipCallStateManager> sipCallStateManagerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;

  private Provider<IncomingCallNotificationService> incomingCallNotificationServiceProvider;

  private Provider<CallPreviewConfigChangeAnalyticsCase>
      callPreviewConfigChangeAnalyticsCaseProvider;

  private Provider<IncomingCallRingtoneService> incomingCallRingtoneServiceProvider;

  /**
   * Builder for the MainActivity subcomponent. seedInstance must be given a non-null activity
   * before build().
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_BindMainActivity$app_productionRelease
          .MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent
        build() {
      // build() fails with IllegalStateException unless seedInstance was called first.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // A null activity is rejected here with NullPointerException, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent {
    /**
     * The builder and its seed instance are not kept. The activity to fill is the one passed to
     * inject, not the seeded one.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets each member in turn, starting with the ApplicationFlowActivity members and then
     * MainActivity's own. Each provider is called at injection time, so a throwing provider leaves
     * the later members unset.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ApplicationFlowActivity_MembersInjector.injectOAuthService(
          instance, provideOAuthServiceProvider.get());
      ApplicationFlowActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ApplicationFlowActivity_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      ApplicationFlowActivity_MembersInjector.injectApplicationFlowManager(
          instance, applicationFlowManagerProvider.get());
      ApplicationFlowActivity_MembersInjector.injectFlowModel(instance, ralmefenIdFlowModelProvider.get());
      ApplicationFlowActivity_MembersInjector.injectFtiFlowModel(instance, ftiFlowModelProvider.get());
      ApplicationFlowActivity_MembersInjector.injectOrientationManager(
          instance, orientationManagerProvider.get());
      ApplicationFlowActivity_MembersInjector.injectGroupDao(instance, groupDaoProvider.get());
      ApplicationFlowActivity_MembersInjector.injectSipConnectionWatchdog(
          instance,
          sipConnectionWatchdogProvider.get());
      ApplicationFlowActivity_MembersInjector.injectSipEventBus(instance, sipEventBusProvider.get());
      ApplicationFlowActivity_MembersInjector.injectBluetoothWatchdog(
          instance,
          bluetoothWatchdogProvider.get());
      ApplicationFlowActivity_MembersInjector.injectAgreementRequestSubject(
          instance, provideAgreementRequestSubjectProvider.get());
      ApplicationFlowActivity_MembersInjector.injectAnalyticSubject(
          instance, provideAnalyticSubjectProvider.get());
      ApplicationFlowActivity_MembersInjector.injectLogOutSubject(
          instance, provideLogOutSubjectProvider.get());
      ApplicationFlowActivity_MembersInjector.injectLoginErrorSubject(
          instance, provideLoginErrorSubjectProvider.get());
      MainActivity_MembersInjector.injectWatchdogManager(instance, watchdogManagerProvider.get());
      MainActivity_MembersInjector.injectLongRunningWatchdogManager(
          instance, longRunningWatchdogManagerProvider.get());
      // GwApi is wrapped in a Lazy instead of being resolved here, so creating the activity does
      // not build it. The first Lazy.get() calls the provider, and that Lazy returns the same
      // instance from then on.
      MainActivity_MembersInjector.injectGwApi(instance, DoubleCheck.lazy(provideGwApiProvider));
      MainActivity_MembersInjector.injectMainViewConfigurationResolver(
          instance, mainViewConfigurationResolverProvider.get());
      MainActivity_MembersInjector.injectToolbarManagementService(
          instance, getToolbarManagementService());
      // Permissions are read straight from applicationModule on every injection, with no Provider
      // and so no caching. This needs applicationModule to be set before any activity is injected.
      MainActivity_MembersInjector.injectRequiredPermissions(
          instance,
          ApplicationModule_ProvideRequiredPermissionsFactory.proxyProvideRequiredPermissions(
              applicationModule));
      // The activity's cloud log subject is the same binding as the cloud-cached-tree on/off
      // subject. Anything emitted on one is seen through the other.
      MainActivity_MembersInjector.injectCloudLogSubject(
          instance, provideCloudCachedTreeTurnOnOffSubjectProvider.get());
      MainActivity_MembersInjector.injectHardwareInfoDao(instance, hardwareInfoDaoProvider.get());
      MainActivity_MembersInjector.injectLogsStatusDao(instance, logsStatusDaoProvider.get());
      MainActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Builds a new ToolbarManagementService on every call. Each MainActivity injection gets its
     * own instance, all sharing whatever Typeface the provider returns.
     */
    private ToolbarManagementService getToolbarManagementService() {
      return new ToolbarManagementService(provideRobotoLightProvider.get());
    }
  }

  /**
   * Builder for the CallPreviewActivity subcomponent. It follows the same rules: non-null seed,
   * set before build().
   */
  private final class CallPreviewActivitySubcomponentBuilder
      extends ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
      .CallPreviewActivitySubcomponent.Builder {
    private CallPreviewActivity seedInstance;

    @Override
    public ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
    .CallPreviewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CallPreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new CallPreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallPreviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CallPreviewActivitySubcomponentImpl
      implements ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
      .CallPreviewActivitySubcomponent {
    /**
     * Like the MainActivity subcomponent, the builder and its seed are not kept. inject works on
     * the activity it is given.
     */
    private CallPreviewActivitySubcomponentImpl(CallPreviewActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CallPreviewActivity activity) {
      injectCallPreviewActivity(activity);
    }

    /**
     * The presenter is built and injected before the image loader. Building it pulls every model
     * and presenter dependency, so a provider failure there stops injection before imageLoader is
     * set.
     */
    private CallPreviewActivity injectCallPreviewActivity(CallPreviewActivity instance) {
      CallPreviewActivity_MembersInjector.injectPresenter(instance, getCallPreviewPresenter());
      CallPreviewActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Builds a new model per call, with a freshly constructed MjpegStreamLoader that is never
     * shared between injections. The other arguments come from providers, so they may be shared
     * with MainActivity, for example the SIP watchdog and event bus.
     */
    private CallPreviewModel getCallPreviewModel() {
      return new CallPreviewModel(
          sipCallManagerProvider.get(),
          connectionManagerProvider.get(),
          localConnectionWatchdogProvider.get(),
          sipConnectionWatchdogProvider.get(),
          provideRxSnappyDbStorageProvider.get(),
          cacheServiceProvider.get(),
          new MjpegStreamLoader(),
          sipEventBusProvider.get(),
          sipCallStateManagerProvider.get(),
          hardwareInfoDaoProvider.get(),
          connectionStatusWatchdogProvider.get(),
          phoneCallStateWatchdogProvider.get());
    }

    /**
     * A new presenter, and through getCallPreviewModel a new model, is created on every injection.
     * Recreating the activity therefore also drops the previous presenter's state.
     */
    private CallPreviewPresenter getCallPreviewPresenter() {
      return new CallPreviewPresenter(
          getCallPreviewModel(),
          incomingCallNotificationServiceProvider.get(),
          watchdogManagerProvider.get(),
          longRunningWatchdogManagerProvider.get(),
          provideAnalyticSubjectProvider.get(),
          callPreviewConfigChangeAnalyticsCaseProvider.get(),
          incomingCallRingtoneServiceProvider.get());
    }
  }

  /**
   * Collects module instances for the component. Only applicationModule and snappyDbStorageModule
   * are mandatory; build() defaults the rest.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApplicationCommonModule applicationCommonModule;

    private ApplicationConnectionModule applicationConnectionModule;

    private ApplicationTimberModule applicationTimberModule;

    private ApplicationSipModule applicationSipModule;

    private RalmefenIdModule ralmefenIdModule;

    private ApiModule apiModule;

    private WebSocketModule webSocketModule;

    private BonjurBrowserModule bonjurBrowserModule;

    private SnappyDbStorageModule snappyDbStorageModule;

    private SipModule sipModule;

    private CloudCommunicationModule cloudCommunicationModule;

    private TimberModule timberModule;

    private BluetoothModule bluetoothModule;

    private Builder() {}

    /**
     * Every setter rejects null with NullPointerException. To get a default module, skip the call
     * instead of passing null.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder applicationCommonModule(ApplicationCommonModule applicationCommonModule) {
      this.applicationCommonModule = Preconditions.checkNotNull(applicationCommonModule);
      return this;
    }

    public Builder applicationConnectionModule(
        ApplicationConnectionModule applicationConnectionModule) {
      this.applicationConnectionModule = Preconditions.checkNotNull(applicationConnectionModule);
      return this;
    }

    public Builder applicationTimberModule(ApplicationTimberModule applicationTimberModule) {
      this.applicationTimberModule = Preconditions.checkNotNull(applicationTimberModule);
      return this;
    }

    public Builder applicationSipModule(ApplicationSipModule applicationSipModule) {
      this.applicationSipModule = Preconditions.checkNotNull(applicationSipModule);
      return this;
    }

    public Builder ralmefenIdModule(RalmefenIdModule ralmefenIdModule) {
      this.ralmefenIdModule = Preconditions.checkNotNull(ralmefenIdModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder webSocketModule(WebSocketModule webSocketModule) {
      this.webSocketModule = Preconditions.checkNotNull(webSocketModule);
      return this;
    }

    public Builder bonjurBrowserModule(BonjurBrowserModule bonjurBrowserModule) {
      this.bonjurBrowserModule = Preconditions.checkNotNull(bonjurBrowserModule);
      return this;
    }

    public Builder snappyDbStorageModule(SnappyDbStorageModule snappyDbStorageModule) {
      this.snappyDbStorageModule = Preconditions.checkNotNull(snappyDbStorageModule);
      return this;
    }

    /**
     * The argument is only null-checked and then dropped. No TranslationModule is stored or passed
     * on, so calling this changes nothing except rejecting null with NullPointerException.
     */
    @Deprecated
    public Builder translationModule(TranslationModule translationModule) {
      Preconditions.checkNotNull(translationModule);
      return this;
    }

    public Builder sipModule(SipModule sipModule) {
      this.sipModule = Preconditions.checkNotNull(sipModule);
      return this;
    }

    public Builder cloudCommunicationModule(CloudCommunicationModule cloudCommunicationModule) {
      this.cloudCommunicationModule = Preconditions.checkNotNull(cloudCommunicationModule);
      return this;
    }

    public Builder timberModule(TimberModule timberModule) {
      this.timberModule = Preconditions.checkNotNull(timberModule);
      return this;
    }

    public Builder bluetoothModule(BluetoothModule bluetoothModule) {
      this.bluetoothModule = Preconditions.checkNotNull(bluetoothModule);
      return this;
    }

    /**
     * The two modules with no fallback are checked first, so a missing one throws
     * IllegalStateException before any default module is created. Every other module left unset is
     * replaced with an instance from its no-arg constructor.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (snappyDbStorageModule == null) {
        throw new IllegalStateException(
            SnappyDbStorageModule.class.getCanonicalName() + " must be set");
      }
      // Default instances only fill modules not set through the builder, so a module passed in
      // explicitly always takes precedence.
      if (applicationConnectionModule == null) {
        this.applicationConnectionModule = new ApplicationConnectionModule();
      }
      if (cloudCommunicationModule == null) {
        this.cloudCommunicationModule = new CloudCommunicationModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (applicationTimberModule == null) {
        this.applicationTimberModule = new ApplicationTimberModule();
      }
      if (timberModule == null) {
        this.timberModule = new TimberModule();
      }
      if (applicationSipModule == null) {
        this.applicationSipModule = new ApplicationSipModule();
      }
      if (sipModule == null) {
        this.sipModule = new SipModule();
      }
      if (bonjurBrowserModule == null) {
        this.bonjurBrowserModule = new BonjurBrowserModule();
      }
      if (ralmefenIdModule == null) {
        this.ralmefenIdModule = new RalmefenIdModule();
      }
      if (webSocketModule == null) {
        this.webSocketModule = new WebSocketModule();
      }
      if (bluetoothModule == null) {
        this.bluetoothModule = new BluetoothModule();
      }
      if (applicationCommonModule == null) {
        this.applicationCommonModule = new ApplicationCommonModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
