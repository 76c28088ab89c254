package com.ralmefen.intercom.di.application;
import android.content.Context;
import android.graphics.Typeface;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.intercom.MainApplication;
import com.ralmefen.intercom.MainApplication_MembersInjector;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindEthernetManualFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPinFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindSummaryFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiManualFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.logger.info.MemoryInfo;
import com.ralmefen.intercom.logger.info.StartInfo;
import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.StorageHelper;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualModel;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualPresenter;
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment;
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordModel;
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordPresenter;
import com.ralmefen.intercom.ui.fti.pin.PinFragment;
import com.ralmefen.intercom.ui.fti.pin.PinFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.pin.PinModel;
import com.ralmefen.intercom.ui.fti.pin.PinPresenter;
import com.ralmefen.intercom.ui.fti.summary.SummaryFragment;
import com.ralmefen.intercom.ui.fti.summary.SummaryFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.summary.SummaryModel;
import com.ralmefen.intercom.ui.fti.summary.SummaryPresenter;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListModel;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListPresenter;
import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment;
import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualModel;
import com.ralmefen.intercom.ui.fti.wifi_manual.WifiManualPresenter;
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment;
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordModel;
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordPresenter;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.sipintegration.RxSipClient;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * Component implementation of ApplicationComponent. It holds one Provider per application-level
 * binding, and its nested classes build subcomponents that inject the wizard fragments. Each
 * fragment gets a fresh model and presenter, which draw their dependencies from the providers held
 * here.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private Provider<FtiFlowModel> ftiFlowModelProvider;

  private Provider<FtiService> ftiServiceProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<GroupManager> groupManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<IncomingCallNotificationService> incomingCallNotificationServiceProvider;

  private Provider<IncomingCallRingtoneService> incomingCallRingtoneServiceProvider;

  private Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  private Provider<MemoryInfo> memoryInfoProvider;

  private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GwApi> provideGwApiProvider;

  private Provider<OAuthRepository> provideOAuthRepositoryProvider;

  private Provider<PasswordValidator> providePasswordValidatorProvider;

  private Provider<Typeface> provideRobotoLightProvider;

  private Provider<RxSnappyDbStorage> provideRxSnappyDbStorageProvider;

  private Provider<TreeProvider> provideTreeProvider;

  private Provider<RxSipClient> providesRxSipClientProvider;

  private Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private Provider<SipEventBus> sipEventBusProvider;

  private Provider<StartInfo> startInfoProvider;

  private Provider<StorageHelper> storageHelperProvider;

  @Override
  public void inject(MainApplication instance) {
    injectMainApplication(instance);
  }

  /**
   * Fills every injected member of the application and returns the same instance. The
   * ApplicationComponent method that calls this is void, so the return value is ignored there.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // The activity and fragment injectors are handed to the application, and later Android-side
    // injections go through them. Both are obtained fresh on every inject call.
    MainApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    MainApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    // Each provider is asked for its value once per injection. Whether two callers receive the
    // same object depends on how that provider is bound, not on this method.
    MainApplication_MembersInjector.injectStartInfo(instance, this.startInfoProvider.get());
    MainApplication_MembersInjector.injectMemoryInfo(instance, this.memoryInfoProvider.get());
    MainApplication_MembersInjector.injectTreeProvider(
        instance, this.provideTreeProvider.get());
    MainApplication_MembersInjector.injectStorage(
        instance, this.provideRxSnappyDbStorageProvider.get());
    MainApplication_MembersInjector.injectGroupDao(instance, this.groupDaoProvider.get());
    // GwApi is wrapped in DoubleCheck.lazy, so it is not created during injection. It is created
    // on the first get() of the Lazy, and later get() calls on that Lazy return the same object.
    // Every other dependency here is resolved right away, while inject runs.
    MainApplication_MembersInjector.injectGwApi(
        instance, DoubleCheck.lazy(this.provideGwApiProvider));
    MainApplication_MembersInjector.injectLongRunningWatchdogManager(
        instance, this.longRunningWatchdogManagerProvider.get());
    MainApplication_MembersInjector.injectSipEventBus(instance, this.sipEventBusProvider.get());
    MainApplication_MembersInjector.injectOAuthRepository(
        instance, this.provideOAuthRepositoryProvider.get());
    MainApplication_MembersInjector.injectFirebaseTokenHelper(
        instance, getFirebaseTokenHelper());
    MainApplication_MembersInjector.injectCacheService(instance, this.cacheServiceProvider.get());
    MainApplication_MembersInjector.injectStorageHelper(
        instance, this.storageHelperProvider.get());
    MainApplication_MembersInjector.injectSipClient(instance, this.providesRxSipClientProvider.get());
    MainApplication_MembersInjector.injectSipConnectionWatchdog(
        instance, this.sipConnectionWatchdogProvider.get());
    MainApplication_MembersInjector.injectNotificationService(
        instance, this.incomingCallNotificationServiceProvider.get());
    MainApplication_MembersInjector.injectImageLoader(
        instance, this.imageLoaderProvider.get());
    MainApplication_MembersInjector.injectAnalyticsDispatcher(
        instance, this.analyticsDispatcherProvider.get());
    MainApplication_MembersInjector.injectAnalyticSubject(instance, this.provideAnalyticSubjectProvider.get());
    MainApplication_MembersInjector.injectRingtoneService(instance, this.incomingCallRingtoneServiceProvider.get());

    return instance;
  }

  /**
   * The builder keeps the fragment passed to seedInstance and hands itself to the subcomponent
   * constructor. A builder is meant for building one subcomponent.
   */
  private final class SummaryFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder {
    private SummaryFragment seedInstance;

    /**
     * build() refuses to produce a subcomponent until seedInstance has been called. For example,
     * an unseeded builder throws IllegalStateException with a message ending in "SummaryFragment
     * must be set".
     */
    @Override
    public FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SummaryFragment.class.getCanonicalName() + " must be set");
      }
      return new SummaryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SummaryFragment instance) {
      // A null fragment is rejected here, with the NullPointerException from
      // Preconditions.checkNotNull, rather than later in build(). A second call replaces the
      // earlier seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SummaryFragmentSubcomponentImpl
      implements FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent {
    private SummaryFragmentSubcomponentImpl(SummaryFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(SummaryFragment instance) {
      injectSummaryFragment(instance);
    }

    /**
     * A new SummaryModel is built on every call, so two injected SummaryFragment instances never
     * share a model. The six constructor arguments are taken from the outer component's providers,
     * in the order the constructor declares them.
     */
    private SummaryModel getSummaryModel() {
      return new SummaryModel(provideContextProvider.get(), ftiFlowModelProvider.get(), ftiServiceProvider.get(), groupManagerProvider.get(), bluetoothWatchdogProvider.get(), connectionStatusWatchdogProvider.get());
    }

    /**
     * Each presenter wraps its own freshly built model. Calling this twice yields two independent
     * presenter and model pairs.
     */
    private SummaryPresenter getSummaryPresenter() {
      return new SummaryPresenter(getSummaryModel());
    }

    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
      // The members declared on the ApplicationWizardFragment base are injected before the
      // fragment's own presenter. The wizard fragments below all follow this same order.
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      SummaryFragment_MembersInjector.injectPresenter(instance, getSummaryPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract as the summary builder. seedInstance must receive a non-null
   * LocalPasswordFragment before build() is called.
   */
  private final class LocalPasswordFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.Builder {
    private LocalPasswordFragment seedInstance;

    @Override
    public FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LocalPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LocalPasswordFragmentSubcomponentImpl
      implements FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent {
    private LocalPasswordFragmentSubcomponentImpl(LocalPasswordFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(LocalPasswordFragment instance) {
      injectLocalPasswordFragment(instance);
    }

    /**
     * This is the only wizard model here that receives the PasswordValidator. Besides the
     * validator, it takes the shared flow model.
     */
    private LocalPasswordModel getLocalPasswordModel() {
      return new LocalPasswordModel(ftiFlowModelProvider.get(), providePasswordValidatorProvider.get());
    }

    private LocalPasswordPresenter getLocalPasswordPresenter() {
      return new LocalPasswordPresenter(getLocalPasswordModel());
    }

    private LocalPasswordFragment injectLocalPasswordFragment(LocalPasswordFragment instance) {
      // Every wizard fragment receives the Roboto Light typeface from the same component-level
      // provider.
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LocalPasswordFragment_MembersInjector.injectPresenter(instance, getLocalPasswordPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract. build() throws IllegalStateException if no PinFragment was seeded.
   */
  private final class PinFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent.Builder {
    private PinFragment seedInstance;

    @Override
    public FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PinFragment.class.getCanonicalName() + " must be set");
      }
      return new PinFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PinFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PinFragmentSubcomponentImpl
      implements FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent {
    private PinFragmentSubcomponentImpl(PinFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(PinFragment instance) {
      injectPinFragment(instance);
    }

    /**
     * The PIN, manual Wi-Fi, Wi-Fi password and manual Ethernet models each take only the flow
     * model. Any state they exchange has to pass through that object.
     */
    private PinModel getPinModel() {
      return new PinModel(ftiFlowModelProvider.get());
    }

    private PinPresenter getPinPresenter() {
      return new PinPresenter(getPinModel());
    }

    private PinFragment injectPinFragment(PinFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      PinFragment_MembersInjector.injectPresenter(instance, getPinPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract. build() throws IllegalStateException if no WiFiManualFragment was
   * seeded.
   */
  private final class WiFiManualFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.Builder {
    private WiFiManualFragment seedInstance;

    @Override
    public FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WiFiManualFragment.class.getCanonicalName() + " must be set");
      }
      return new WiFiManualFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WiFiManualFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WiFiManualFragmentSubcomponentImpl
      implements FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent {
    private WiFiManualFragmentSubcomponentImpl(WiFiManualFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(WiFiManualFragment instance) {
      injectWiFiManualFragment(instance);
    }

    private WiFiManualModel getWiFiManualModel() {
      return new WiFiManualModel(ftiFlowModelProvider.get());
    }

    /**
     * The presenter type is spelled WifiManualPresenter, while the model and fragment use WiFi.
     * References to it must keep that spelling.
     */
    private WifiManualPresenter getWifiManualPresenter() {
      return new WifiManualPresenter(getWiFiManualModel());
    }

    private WiFiManualFragment injectWiFiManualFragment(WiFiManualFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      WiFiManualFragment_MembersInjector.injectPresenter(instance, getWifiManualPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract. build() throws IllegalStateException if no WiFiPasswordFragment was
   * seeded.
   */
  private final class WiFiPasswordFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.Builder {
    private WiFiPasswordFragment seedInstance;

    @Override
    public FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WiFiPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new WiFiPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WiFiPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WiFiPasswordFragmentSubcomponentImpl
      implements FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent {
    private WiFiPasswordFragmentSubcomponentImpl(WiFiPasswordFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(WiFiPasswordFragment instance) {
      injectWiFiPasswordFragment(instance);
    }

    private WiFiPasswordModel getWiFiPasswordModel() {
      return new WiFiPasswordModel(ftiFlowModelProvider.get());
    }

    private WiFiPasswordPresenter getWiFiPasswordPresenter() {
      return new WiFiPasswordPresenter(getWiFiPasswordModel());
    }

    private WiFiPasswordFragment injectWiFiPasswordFragment(WiFiPasswordFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      WiFiPasswordFragment_MembersInjector.injectPresenter(instance, getWiFiPasswordPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract. build() throws IllegalStateException if no EthernetManualFragment was
   * seeded.
   */
  private final class EthernetManualFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.Builder {
    private EthernetManualFragment seedInstance;

    @Override
    public FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EthernetManualFragment.class.getCanonicalName() + " must be set");
      }
      return new EthernetManualFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EthernetManualFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EthernetManualFragmentSubcomponentImpl
      implements FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent {
    private EthernetManualFragmentSubcomponentImpl(EthernetManualFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(EthernetManualFragment instance) {
      injectEthernetManualFragment(instance);
    }

    private EthernetManualModel getEthernetManualModel() {
      return new EthernetManualModel(ftiFlowModelProvider.get());
    }

    private EthernetManualPresenter getEthernetManualPresenter() {
      return new EthernetManualPresenter(getEthernetManualModel());
    }

    private EthernetManualFragment injectEthernetManualFragment(EthernetManualFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      EthernetManualFragment_MembersInjector.injectPresenter(instance, getEthernetManualPresenter());
      return instance;
    }
  }

  /**
   * This injects WiFiListFragment with the same shape as the other wizard subcomponents: the
   * base-class typeface first, then a new presenter built over a new model.
   */
  private final class WiFiListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent {
    private WiFiListFragmentSubcomponentImpl(WiFiListFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(WiFiListFragment instance) {
      injectWiFiListFragment(instance);
    }

    /**
     * The Wi-Fi list model needs the FtiService in addition to the flow model. It is the only
     * wizard model besides the summary model that takes that service.
     */
    private WiFiListModel getWiFiListModel() {
      return new WiFiListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
    }

    private WiFiListPresenter getWiFiListPresenter() {
      return new WiFiListPresenter(getWiFiListModel());
    }

    private WiFiListFragment injectWiFiListFragment(WiFiListFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      WiFiListFragment_MembersInjector.injectPresenter(instance, getWiFiListPresenter());
      return instance;
    }
  }
}
