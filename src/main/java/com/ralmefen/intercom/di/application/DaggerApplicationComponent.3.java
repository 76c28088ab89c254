package com.ralmefen.intercom.di.application;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideEntryPointApiFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideEntryPointServiceFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOAuthApiFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOAuthServiceFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOkHttpClientFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.cache.CacheService_Factory;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindMainActivity$app_productionRelease;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEntryPointRepositoryFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEnvironmentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideGwApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideIdApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideOAuthRepositoryFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideUserAgentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipRootCaPathFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipTlsCertificatePathFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipUserAgentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideAwsConfigurationFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideConfigurationFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideLogRepositoryFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule_ProvideTreeProviderFactory;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindBluetoothFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease;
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
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindSummaryFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindTermsFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindUserProfileFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiManualFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper_Factory;
import com.ralmefen.intercom.logger.info.ApplicationInfo;
import com.ralmefen.intercom.logger.info.ApplicationInfo_Factory;
import com.ralmefen.intercom.logger.info.DeviceInfo;
import com.ralmefen.intercom.logger.info.DeviceInfo_Factory;
import com.ralmefen.intercom.logger.info.FileLoggerInfo;
import com.ralmefen.intercom.logger.info.FileLoggerInfo_Factory;
import com.ralmefen.intercom.logger.info.FirebaseInfo;
import com.ralmefen.intercom.logger.info.FirebaseInfo_Factory;
import com.ralmefen.intercom.logger.info.GroupInfo;
import com.ralmefen.intercom.logger.info.GroupInfo_Factory;
import com.ralmefen.intercom.logger.info.MemoryInfo;
import com.ralmefen.intercom.logger.info.MemoryInfo_Factory;
import com.ralmefen.intercom.logger.info.StartInfo_Factory;
import com.ralmefen.intercom.logger.info.UserInfo_Factory;
import com.ralmefen.intercom.manage.user.UserManager_Factory;
import com.ralmefen.intercom.storage.StorageHelper_Factory;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.GroupDao_Factory;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao_Factory;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao_Factory;
import com.ralmefen.intercom.storage.dao.LogCacheDao;
import com.ralmefen.intercom.storage.dao.LogCacheDao_Factory;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao_Factory;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao_Factory;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog_Factory;
import com.ralmefen.restapi.di.ApiModule_ProvideGsonFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideGwApiFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideOkHttpClientFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.sipintegration.di.SipModule_ProvidesRxSipClientFactory;
import com.ralmefen.sipintegration.di.SipModule_ProvidesSipClientFactory;
import com.ralmefen.sipintegration.di.SipModule_ProviesSipCertConfigFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideFuzzyStorageFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideSnappyDbFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideSnappyDbStorageFactory;
import com.ralmefen.timber.di.TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory;
import com.ralmefen.timber.di.TimberModule_ProvideCloudLogApiFactory;
import com.ralmefen.timber.di.TimberModule_ProvideGsonFactory;
import com.ralmefen.timber.di.TimberModule_ProvideOkHttpClientFactory;
import com.ralmefen.timber.di.TimberModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.timber.tree.CloudCachedTree;
import com.ralmefen.timber.tree.CloudCachedTree_Factory;
import com.ralmefen.timber.tree.DebugTree;
import com.ralmefen.timber.tree.DebugTree_Factory;
import com.ralmefen.timber.tree.FileTree;
import com.ralmefen.timber.tree.FileTree_Factory;
import dagger.internal.DoubleCheck;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Object graph for the application. Each collaborator is reached through a Provider field assigned
 * in initialize. Most are wrapped in Dagger's DoubleCheck, so one instance is shared by every
 * consumer for the life of this component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApplicationInfo> applicationInfoProvider;

  private Provider<FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder> applicationLogOutDialogFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder> applicationLoginErrorDialogFragmentSubcomponentBuilderProvider;

  private ApplicationModule applicationModule;

  private Provider<FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder> bluetoothFragmentSubcomponentBuilderProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent.Builder> callPreviewActivitySubcomponentBuilderProvider;

  private Provider<CloudCachedTree> cloudCachedTreeProvider;

  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private Provider<FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder> connectionTypeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

  private Provider<DebugTree> debugTreeProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder> deviceListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.Builder> ethernetManualFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder> ralmefenIdAgreementFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder> ralmefenIdLoginFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder> ralmefenIdPasswordFragmentSubcomponentBuilderProvider;

  private Provider<FileLoggerInfo> fileLoggerInfoProvider;

  private Provider<FileTree> fileTreeProvider;

  private Provider<FirebaseInfo> firebaseInfoProvider;

  /**
   * Held as the concrete factory and not wrapped in DoubleCheck. Each get() therefore builds a new
   * FirebaseTokenHelper instead of returning a shared one.
   */
  private FirebaseTokenHelper_Factory firebaseTokenHelperProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<GroupInfo> groupInfoProvider;

  private Provider<FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder> groupListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder> groupNameFragmentSubcomponentBuilderProvider;

  private Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  private Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider;

  private Provider<FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder> learnMoreFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder> localAccessFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.Builder> localPasswordFragmentSubcomponentBuilderProvider;

  private Provider<LogCacheDao> logCacheDaoProvider;

  private Provider<LogCacheKeysDao> logCacheKeysDaoProvider;

  private Provider<LogsStatusDao> logsStatusDaoProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<MemoryInfo> memoryInfoProvider;

  /**
   * This subject is scoped, so the gateway HTTP client and any other consumer see the same Subject
   * instance and receive each other's emissions.
   */
  private Provider<Subject<Unit>> provideAgreementRequestSubjectProvider;

  private Provider<String> provideApplicationIdProvider;

  /**
   * Wiring only: DoubleCheck.provider and the factory create methods keep Provider references and
   * build nothing here, so instances come into being on first get(). Order is the main rule. A
   * factory captures the current value of each field it receives, so every field must be assigned
   * before it is passed as an argument. Passing it earlier would store null and fail on first
   * get().
   */
  private void initialize(final Builder builder) {
    // Activity subcomponent builder providers. They are not scoped, and every get() returns a new
    // builder, so state set on one builder never leaks into another injection.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.callPreviewActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent.Builder get() {
            return new CallPreviewActivitySubcomponentBuilder();
          }
        };
    // Fragment subcomponent builder providers follow the same pattern: a fresh builder per
    // request, with nothing cached between fragments.
    this.ralmefenIdLoginFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder get() {
            return new RalmefenIdLoginFragmentSubcomponentBuilder();
          }
        };
    this.newRalmefenIdFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.Builder get() {
            return new NewRalmefenIdFragmentSubcomponentBuilder();
          }
        };
    this.privacyPolicyFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.Builder get() {
            return new PrivacyPolicyFragmentSubcomponentBuilder();
          }
        };
    this.termsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder get() {
            return new TermsFragmentSubcomponentBuilder();
          }
        };
    this.verificationCodeFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder get() {
            return new VerificationCodeFragmentSubcomponentBuilder();
          }
        };
    this.ralmefenIdAgreementFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder get() {
            return new RalmefenIdAgreementFragmentSubcomponentBuilder();
          }
        };
    this.learnMoreFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder get() {
            return new LearnMoreFragmentSubcomponentBuilder();
          }
        };
    this.ralmefenIdPasswordFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder get() {
            return new RalmefenIdPasswordFragmentSubcomponentBuilder();
          }
        };
    this.groupListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder get() {
            return new GroupListFragmentSubcomponentBuilder();
          }
        };
    this.dashboardFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder get() {
            return new DashboardFragmentSubcomponentBuilder();
          }
        };
    this.localAccessFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder get() {
            return new LocalAccessFragmentSubcomponentBuilder();
          }
        };
    this.applicationLogOutDialogFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder get() {
            return new ApplicationLogOutDialogFragmentSubcomponentBuilder();
          }
        };
    this.navigationHeaderFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder get() {
            return new NavigationHeaderFragmentSubcomponentBuilder();
          }
        };
    this.supportLogSettingsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder get() {
            return new SupportLogSettingsFragmentSubcomponentBuilder();
          }
        };
    this.applicationLoginErrorDialogFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder get() {
            return new ApplicationLoginErrorDialogFragmentSubcomponentBuilder();
          }
        };
    this.bluetoothFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder get() {
            return new BluetoothFragmentSubcomponentBuilder();
          }
        };
    this.userProfileFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder get() {
            return new UserProfileFragmentSubcomponentBuilder();
          }
        };
    this.groupNameFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder get() {
            return new GroupNameFragmentSubcomponentBuilder();
          }
        };
    this.deviceListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder get() {
            return new DeviceListFragmentSubcomponentBuilder();
          }
        };
    this.connectionTypeFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder get() {
            return new ConnectionTypeFragmentSubcomponentBuilder();
          }
        };
    this.wiFiListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder get() {
            return new WiFiListFragmentSubcomponentBuilder();
          }
        };
    this.ethernetManualFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.Builder get() {
            return new EthernetManualFragmentSubcomponentBuilder();
          }
        };
    this.wiFiPasswordFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.Builder get() {
            return new WiFiPasswordFragmentSubcomponentBuilder();
          }
        };
    this.wiFiManualFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.Builder get() {
            return new WiFiManualFragmentSubcomponentBuilder();
          }
        };
    this.pinFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent.Builder get() {
            return new PinFragmentSubcomponentBuilder();
          }
        };
    this.localPasswordFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.Builder get() {
            return new LocalPasswordFragmentSubcomponentBuilder();
          }
        };
    this.summaryFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder get() {
            return new SummaryFragmentSubcomponentBuilder();
          }
        };
    // From here on most bindings go through DoubleCheck.provider. The wrapped factory runs at most
    // once, on the first get(), and later calls return that same object.
    this.applicationInfoProvider = DoubleCheck.provider(ApplicationInfo_Factory.create());
    // The application context is the root of the storage, watchdog and SIP chains below, so it is
    // assigned before any of them.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // One database instance. Both the storage wrappers and StorageHelper are built on it, so they
    // operate on the same database.
    this.provideSnappyDbProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideSnappyDbFactory.create(
                builder.snappyDbStorageModule, provideContextProvider));
    // Storage layering runs database, then storage, then fuzzy storage, then Rx storage. Each
    // layer needs the previous one assigned first.
    this.provideSnappyDbStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideSnappyDbStorageFactory.create(
                builder.snappyDbStorageModule, provideSnappyDbProvider));
    this.provideFuzzyStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideFuzzyStorageFactory.create(
                builder.snappyDbStorageModule, provideContextProvider, provideSnappyDbStorageProvider));
    // This Rx storage is the single store behind the DAOs, the OAuth and entry-point repositories,
    // FirebaseInfo, UserManager and CacheService. Replacing it changes where all of them read and
    // write.
    this.provideRxSnappyDbStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory.create(
                builder.snappyDbStorageModule, provideFuzzyStorageProvider));
    // DeviceInfo reads hardware details through this DAO, so the DAO has to exist first.
    this.hardwareInfoDaoProvider =
        DoubleCheck.provider(HardwareInfoDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfo_Factory.create(hardwareInfoDaoProvider));
    this.memoryInfoProvider = DoubleCheck.provider(MemoryInfo_Factory.create());
    // One OAuth repository is shared by the gateway HTTP client and UserManager. A token stored by
    // one is what the other reads.
    this.provideOAuthRepositoryProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideOAuthRepositoryFactory.create(
                builder.applicationConnectionModule, provideRxSnappyDbStorageProvider));
    this.provideUserAgentProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideUserAgentFactory.create(builder.applicationConnectionModule));
    // Scoped, so the locale is read once on first use and then stays fixed for the component's
    // lifetime.
    this.provideCurrentLocaleProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCurrentLocaleFactory.create(
                builder.applicationModule, provideContextProvider));
    // Derived from the cached locale. The language code given to both cloud and gateway HTTP
    // clients does not follow a later change of device locale.
    this.provideCurrentLanguageCodeProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCurrentLanguageCodeFactory.create(
                builder.applicationModule, provideCurrentLocaleProvider));
    // A single secret generator instance is handed to both the cloud-communication and the gateway
    // HTTP clients.
    this.provideCloudSecretGeneratorProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory.create(builder.applicationConnectionModule));
    // Not scoped: the debug flag is asked of ApplicationModule again on every get().
    this.provideDebugProvider = ApplicationModule_ProvideDebugFactory.create(builder.applicationModule);
    // One logging interceptor instance is added to all three HTTP clients (cloud communication,
    // gateway API and cloud log). Its configuration therefore affects all of them at once.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory.create(
                builder.applicationConnectionModule, provideDebugProvider));
    // First of three separate OkHttp clients. This one serves the OAuth and entry-point APIs and
    // gets no OAuth repository or service, unlike the gateway client below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideOkHttpClientFactory.create(
                builder.cloudCommunicationModule,
                provideUserAgentProvider,
                provideCurrentLanguageCodeProvider,
                provideCloudSecretGeneratorProvider,
                provideHttpLoggingInterceptorProvider));
    // This Gson instance from ApiModule is shared by the cloud-communication and gateway Retrofit
    // builders. The cloud-log builder uses its own Gson from TimberModule.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    // Retrofit builder bound to the first client. OAuth and entry-point APIs both start from it
    // with different base endpoints.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideRetrofitBuilderFactory.create(
                builder.cloudCommunicationModule, provideOkHttpClientProvider, provideGsonProvider));
    // Endpoint bindings are not scoped and are read again from the module on each get(). The API
    // built from them is scoped, though, so it keeps the endpoint seen on its first creation.
    this.provideIdApiEndpointProvider =
        ApplicationConnectionModule_ProvideIdApiEndpointFactory.create(builder.applicationConnectionModule);
    // The OAuth API uses the identity endpoint and the entry-point API uses its own endpoint, but
    // both share the same client and converter.
    this.provideOAuthApiProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideOAuthApiFactory.create(
                builder.cloudCommunicationModule, provideRetrofitBuilderProvider, provideIdApiEndpointProvider));
    this.provideEntryPointApiEndpointProvider =
        ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory.create(builder.applicationConnectionModule);
    this.provideEntryPointApiProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideEntryPointApiFactory.create(
                builder.cloudCommunicationModule, provideRetrofitBuilderProvider, provideEntryPointApiEndpointProvider));
    // Entry-point data persists in the same Rx storage as everything else.
    this.provideEntryPointRepositoryProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideEntryPointRepositoryFactory.create(
                builder.applicationConnectionModule, provideRxSnappyDbStorageProvider));
    // Not scoped. Both the environment and FirebaseTokenHelper ask the module for the staging flag
    // on their own get() calls.
    this.provideIsStagingProvider = ApplicationModule_ProvideIsStagingFactory.create(builder.applicationModule);
    // Scoped, so the environment is fixed from the staging flag at first use.
    this.provideEnvironmentProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideEnvironmentFactory.create(
                builder.applicationConnectionModule, provideIsStagingProvider));
    // Combines API, repository and environment. It must be assigned before the OAuth service,
    // which takes it as a dependency.
    this.provideEntryPointServiceProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideEntryPointServiceFactory.create(
                builder.cloudCommunicationModule,
                provideEntryPointApiProvider,
                provideEntryPointRepositoryProvider,
                provideEnvironmentProvider));
    // The OAuth service depends on the entry-point service. Reordering these two assignments would
    // leave a null provider inside the OAuth factory.
    this.provideOAuthServiceProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideOAuthServiceFactory.create(
                builder.cloudCommunicationModule,
                provideOAuthApiProvider,
                provideOAuthRepositoryProvider,
                provideEntryPointServiceProvider));
    // Both request subjects are scoped and are assigned before the gateway client that emits on or
    // listens to them.
    this.provideAgreementRequestSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAgreementRequestSubjectFactory.create(builder.applicationModule));
    this.provideAuthenticateRequestSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticateRequestSubjectFactory.create(builder.applicationModule));
    // Second OkHttp client, for the gateway API. Unlike the first, it gets the OAuth repository,
    // the OAuth service and both request subjects, so it is created only after all of those are
    // assigned.
    this.provideOkHttpClientProvider2 =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideUserAgentProvider,
                provideCurrentLanguageCodeProvider,
                provideCloudSecretGeneratorProvider,
                provideOAuthRepositoryProvider,
                provideOAuthServiceProvider,
                provideAgreementRequestSubjectProvider,
                provideAuthenticateRequestSubjectProvider,
                provideHttpLoggingInterceptorProvider));
    // The gateway Retrofit builder uses the second client, keeping gateway traffic apart from the
    // cloud-communication client.
    this.provideRetrofitBuilderProvider2 =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitBuilderFactory.create(
                builder.apiModule, provideOkHttpClientProvider2, provideGsonProvider));
    // Not scoped. The URL is read from the module whenever the gateway API factory asks for it,
    // which happens only once because the API itself is scoped.
    this.provideGwApiUrlProvider =
        ApplicationConnectionModule_ProvideGwApiUrlFactory.create(builder.applicationConnectionModule);
    // Gateway API instance, shared by FirebaseTokenHelper and anything else that injects it.
    this.provideGwApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGwApiFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider2, provideGwApiUrlProvider));
    // Left unscoped on purpose by type (see the field). UserManager receives this factory, so each
    // get() it makes produces a new helper.
    this.firebaseTokenHelperProvider =
        FirebaseTokenHelper_Factory.create(
            provideRxSnappyDbStorageProvider, provideGwApiProvider, provideIsStagingProvider);
    // StorageHelper works on the raw database, not on the Rx storage wrapper.
    this.storageHelperProvider =
        DoubleCheck.provider(StorageHelper_Factory.create(provideSnappyDbProvider));
    // One UserManager, shared by UserInfo and the real-time log tree configuration. It needs
    // storage, the OAuth repository, the token helper factory and StorageHelper to be assigned
    // first.
    this.userManagerProvider =
        DoubleCheck.provider(
            UserManager_Factory.create(
                provideRxSnappyDbStorageProvider,
                provideOAuthRepositoryProvider,
                firebaseTokenHelperProvider,
                storageHelperProvider));
    // UserInfo, GroupInfo and FirebaseInfo are built from the shared UserManager, GroupDao and
    // storage, so they report the same state the rest of the app sees.
    this.userInfoProvider = DoubleCheck.provider(UserInfo_Factory.create(userManagerProvider));
    this.groupDaoProvider =
        DoubleCheck.provider(GroupDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.groupInfoProvider = DoubleCheck.provider(GroupInfo_Factory.create(groupDaoProvider));
    this.firebaseInfoProvider =
        DoubleCheck.provider(FirebaseInfo_Factory.create(provideRxSnappyDbStorageProvider));
    this.provideApplicationSchedulerCachedProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationSchedulerCachedFactory.create(builder.applicationModule));
    this.provideApplicationIdProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationIdFactory.create(builder.applicationModule));
    this.fileTreeProvider =
        DoubleCheck.provider(
            FileTree_Factory.create(provideApplicationSchedulerCachedProvider, provideApplicationIdProvider));
    this.fileLoggerInfoProvider = DoubleCheck.provider(FileLoggerInfo_Factory.create(fileTreeProvider));
    // Aggregates all seven info providers. Each of them must already be assigned, including
    // fileLoggerInfoProvider, which depends on the file tree.
    this.startInfoProvider =
        DoubleCheck.provider(
            StartInfo_Factory.create(
                applicationInfoProvider,
                deviceInfoProvider,
                memoryInfoProvider,
                userInfoProvider,
                groupInfoProvider,
                firebaseInfoProvider,
                fileLoggerInfoProvider));
    // The remaining wiring sets up the logging trees, which are combined in the tree provider
    // further down.
    this.debugTreeProvider = DoubleCheck.provider(DebugTree_Factory.create());
    this.provideConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideConfigurationFactory.create(builder.applicationTimberModule));
    this.provideAwsConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideAwsConfigurationFactory.create(builder.applicationTimberModule));
    // Third OkHttp client, used only for cloud logs. It is configured from the AWS configuration
    // and shares the logging interceptor with the other two clients.
    this.provideOkHttpClientProvider3 =
        DoubleCheck.provider(
            TimberModule_ProvideOkHttpClientFactory.create(
                builder.timberModule, provideAwsConfigurationProvider, provideHttpLoggingInterceptorProvider));
    // A separate Gson instance for the log API. Changing the ApiModule Gson does not affect log
    // serialisation.
    this.provideGsonProvider2 = DoubleCheck.provider(TimberModule_ProvideGsonFactory.create(builder.timberModule));
    this.provideRetrofitBuilderProvider3 =
        DoubleCheck.provider(
            TimberModule_ProvideRetrofitBuilderFactory.create(
                builder.timberModule, provideOkHttpClientProvider3, provideGsonProvider2));
    // The log API takes the Timber configuration, the log Retrofit builder and the log Gson. All
    // three must be assigned before this line.
    this.provideCloudLogApiProvider =
        DoubleCheck.provider(
            TimberModule_ProvideCloudLogApiFactory.create(
                builder.timberModule,
                provideConfigurationProvider,
                provideRetrofitBuilderProvider3,
                provideGsonProvider2));
    // The real-time tree configuration reads from UserManager and GroupDao, so both must already
    // be assigned. The cached tree configuration below is derived from it.
    this.provideCloudRealTimeTreeConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory.create(
                builder.applicationTimberModule, userManagerProvider, groupDaoProvider));
    // Derived from the real-time configuration, so both tree configurations start from the same
    // user and group data.
    this.provideCloudCachedTreeConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory.create(
                builder.applicationTimberModule, provideCloudRealTimeTreeConfigurationProvider));
    this.logCacheDaoProvider =
        DoubleCheck.provider(LogCacheDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.logCacheKeysDaoProvider =
        DoubleCheck.provider(LogCacheKeysDao_Factory.create(provideRxSnappyDbStorageProvider));
    // The log repository stores cached entries and their keys through two DAOs. Both sit on the
    // shared Rx storage.
    this.provideLogRepositoryProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideLogRepositoryFactory.create(
                builder.applicationTimberModule, logCacheDaoProvider, logCacheKeysDaoProvider));
    // One turn-on/off subject instance is given to both the cloud cached tree and the tree
    // provider. A signal sent through one reaches the other.
    this.provideCloudCachedTreeTurnOnOffSubjectProvider =
        DoubleCheck.provider(
            TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory.create(builder.timberModule));
    // The cloud cached tree shares the cached scheduler with FileTree, so their background work
    // runs on the same scheduler instance.
    this.cloudCachedTreeProvider =
        DoubleCheck.provider(
            CloudCachedTree_Factory.create(
                provideCloudLogApiProvider,
                provideCloudCachedTreeConfigurationProvider,
                provideLogRepositoryProvider,
                provideCloudCachedTreeTurnOnOffSubjectProvider,
                provideApplicationSchedulerCachedProvider));
    this.logsStatusDaoProvider =
        DoubleCheck.provider(LogsStatusDao_Factory.create(provideRxSnappyDbStorageProvider));
    // The tree provider gets the same debug, file and cloud cached tree instances used elsewhere.
    // It also gets the logs status DAO and the shared on/off subject, so every dependency must be
    // assigned before it.
    this.provideTreeProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideTreeProviderFactory.create(
                builder.applicationTimberModule,
                debugTreeProvider,
                fileTreeProvider,
                cloudCachedTreeProvider,
                logsStatusDaoProvider,
                provideCloudCachedTreeTurnOnOffSubjectProvider));
    // The watchdog depends only on the application context.
    this.connectionStatusWatchdogProvider =
        DoubleCheck.provider(ConnectionStatusWatchdog_Factory.create(provideContextProvider));
    // The certificate path bindings are not scoped. They are read only when the scoped certificate
    // config below is first created.
    this.provideSipRootCaPathProvider =
        ApplicationSipModule_ProvideSipRootCaPathFactory.create(builder.applicationSipModule);
    this.provideSipTlsCertificatePathProvider =
        ApplicationSipModule_ProvideSipTlsCertificatePathFactory.create(builder.applicationSipModule);
    // The SIP user agent is derived from the shared application user agent.
    this.provideSipUserAgentProvider =
        DoubleCheck.provider(
            ApplicationSipModule_ProvideSipUserAgentFactory.create(
                builder.applicationSipModule, provideUserAgentProvider));
    // The certificate config combines the root CA path, the TLS certificate path and the SIP user
    // agent, and must be assigned before the SIP client.
    this.proviesSipCertConfigProvider =
        DoubleCheck.provider(
            SipModule_ProviesSipCertConfigFactory.create(
                builder.sipModule,
                provideSipRootCaPathProvider,
                provideSipTlsCertificatePathProvider,
                provideSipUserAgentProvider));
    // One SIP client instance, built from the context and the scoped certificate config.
    this.providesSipClientProvider =
        DoubleCheck.provider(
            SipModule_ProvidesSipClientFactory.create(
                builder.sipModule, provideContextProvider, proviesSipCertConfigProvider));
    // The Rx SIP client wraps that same SIP client instance, so both views drive the same
    // underlying client.
    this.providesRxSipClientProvider =
        DoubleCheck.provider(
            SipModule_ProvidesRxSipClientFactory.create(
                builder.sipModule, provideContextProvider, providesSipClientProvider));
    // Both of these are built on the shared Rx storage, like the other DAOs.
    this.incomingCallIdCachedDaoProvider =
        DoubleCheck.provider(IncomingCallIdCachedDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.cacheServiceProvider =
        DoubleCheck.provider(CacheService_Factory.create(provideRxSnappyDbStorageProvider));
  }
}
