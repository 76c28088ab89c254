/*
 * Assembles the application's object graph from fourteen module instances and hands its parts to
 * the application, its two activities and twenty-seven support fragments. Builder.build fills in a
 * default for every module except the application and SnappyDB storage modules. The constructor
 * then runs initialize and initialize2, which chain providers from storage, locale and HTTP
 * clients through the cloud, local and SIP connections up to the watchdog managers.
 * inject(MainApplication) passes out two dispatching injectors keyed by class. Each lookup builds
 * a short-lived subcomponent whose inject method creates a fresh model and presenter from the
 * shared providers.
 */
package com.ralmefen.intercom.di.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ralmefen.bluetooth.BluetoothClient;
import com.ralmefen.bluetooth.di.BluetoothModule;
import com.ralmefen.bluetooth.di.BluetoothModule_ProvideBluetoothClientFactory;
import com.ralmefen.bonjurbrowser.di.BonjurBrowserModule;
import com.ralmefen.bonjurbrowser.di.BonjurBrowserModule_ProvideRxIntercomFinderFactory;
import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder;
import com.ralmefen.cloudcommunication.CloudSecretGenerator;
import com.ralmefen.cloudcommunication.EntryPointService;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.UserAgent;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideEntryPointApiFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideEntryPointServiceFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOAuthApiFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOAuthServiceFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideOkHttpClientFactory;
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.cloudcommunication.internal.EntryPointRepository;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.cloudcommunication.internal.api.EntryPointApi;
import com.ralmefen.cloudcommunication.internal.api.Environment;
import com.ralmefen.cloudcommunication.internal.api.OAuthApi;
import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.intercom.MainApplication;
import com.ralmefen.intercom.MainApplication_MembersInjector;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher;
import com.ralmefen.intercom.analytics.AnalyticsDispatcher_Factory;
import com.ralmefen.intercom.analytics.AnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService_Factory;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.cache.CacheService_Factory;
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
import com.ralmefen.intercom.connection.remote.RemoteConnection;
import com.ralmefen.intercom.connection.remote.RemoteConnectionAnalyticsCase;
import com.ralmefen.intercom.connection.remote.RemoteConnectionAnalyticsCase_Factory;
import com.ralmefen.intercom.connection.remote.RemoteConnection_Factory;
import com.ralmefen.intercom.connection.remote.RemoteGroupConnection;
import com.ralmefen.intercom.connection.remote.RemoteGroupConnection_Factory;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindMainActivity$app_productionRelease;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule_ProvideInputFieldHelperFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule_ProvidePasswordValidatorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEntryPointRepositoryFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideEnvironmentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideGwApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideIdApiEndpointFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideOAuthRepositoryFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideRaApiUrlFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideUserAgentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideCloudSipUserDataResolverFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideLocalSipUserDataResolverFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipRootCaPathFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipTlsCertificatePathFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipUserAgentFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule;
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
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindGroupNameFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLearnMoreFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalAccessFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPinFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindSummaryFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindTermsFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindUserProfileFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiListFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiManualFragment$app_productionRelease;
import com.ralmefen.intercom.di.fragment.FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper_Factory;
import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.fti.FtiService_Factory;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService;
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService_Factory;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.image.ImageLoader_Factory;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog_Factory;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog_Factory;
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
import com.ralmefen.intercom.logger.info.StartInfo;
import com.ralmefen.intercom.logger.info.StartInfo_Factory;
import com.ralmefen.intercom.logger.info.UserInfo;
import com.ralmefen.intercom.logger.info.UserInfo_Factory;
import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.UserHelper_Factory;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.manage.group.GroupManager_Factory;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.manage.user.UserManager_Factory;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.orientation.OrientationManager_Factory;
import com.ralmefen.intercom.sip.SipCallManager;
import com.ralmefen.intercom.sip.SipCallManager_Factory;
import com.ralmefen.intercom.sip.SipCallStateManager;
import com.ralmefen.intercom.sip.SipCallStateManager_Factory;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.sip.SipEventBus_Factory;
import com.ralmefen.intercom.sip.SipHelper;
import com.ralmefen.intercom.sip.SipHelper_Factory;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.StorageHelper;
import com.ralmefen.intercom.storage.StorageHelper_Factory;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.GroupDao_Factory;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao_Factory;
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao;
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao_Factory;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao_Factory;
import com.ralmefen.intercom.storage.dao.LogCacheDao;
import com.ralmefen.intercom.storage.dao.LogCacheDao_Factory;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao_Factory;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao_Factory;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao_Factory;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao_Factory;
import com.ralmefen.intercom.storage.dao.SipUserDataDao_Factory;
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository;
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository_Factory;
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity;
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity_MembersInjector;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.call_preview.CallPreviewConfigChangeAnalyticsCase_Factory;
import com.ralmefen.intercom.ui.call_preview.CallPreviewModel;
import com.ralmefen.intercom.ui.call_preview.CallPreviewPresenter;
import com.ralmefen.intercom.ui.call_preview.MjpegStreamLoader;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase;
import com.ralmefen.intercom.ui.dashboard.DashboardConfigChangeAnalyticsCase_Factory;
import com.ralmefen.intercom.ui.dashboard.DashboardFragment;
import com.ralmefen.intercom.ui.dashboard.DashboardFragment_MembersInjector;
import com.ralmefen.intercom.ui.dashboard.DashboardModel;
import com.ralmefen.intercom.ui.dashboard.DashboardPresenter;
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment;
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment;
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity_MembersInjector;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager;
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager_Factory;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.ui.fti.FtiFlowModel_Factory;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothModel;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothPresenter;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeModel;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypePresenter;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListModel;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListPresenter;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualModel;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualPresenter;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameModel;
import com.ralmefen.intercom.ui.fti.group_name.GroupNamePresenter;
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
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment_MembersInjector;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileModel;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfilePresenter;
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
import com.ralmefen.intercom.ui.group_list.GroupListFragment;
import com.ralmefen.intercom.ui.group_list.GroupListFragment_MembersInjector;
import com.ralmefen.intercom.ui.group_list.GroupListModel;
import com.ralmefen.intercom.ui.group_list.GroupListPresenter;
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment;
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment_MembersInjector;
import com.ralmefen.intercom.ui.local_access.LocalAccessModel;
import com.ralmefen.intercom.ui.local_access.LocalAccessPresenter;
import com.ralmefen.intercom.ui.main.MainActivity;
import com.ralmefen.intercom.ui.main.MainActivity_MembersInjector;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver;
import com.ralmefen.intercom.ui.main.MainViewConfigurationResolver_Factory;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment_MembersInjector;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderModel;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderPresenter;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment_MembersInjector;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsModel;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter_Factory;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsPresenter_MembersInjector;
import com.ralmefen.intercom.ui.toolbar.ToolbarManagementService;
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
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog_Factory;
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
import com.ralmefen.intercom.watchdog.RemoteMasterWatchdog;
import com.ralmefen.intercom.watchdog.RemoteMasterWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ScreenshotSourceWatchdog;
import com.ralmefen.intercom.watchdog.ScreenshotSourceWatchdog_Factory;
import com.ralmefen.intercom.watchdog.ScreenshotsSessionWatchdog;
import com.ralmefen.intercom.watchdog.ScreenshotsSessionWatchdog_Factory;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog_Factory;
import com.ralmefen.intercom.watchdog.TokenWatchdog;
import com.ralmefen.intercom.watchdog.TokenWatchdog_Factory;
import com.ralmefen.intercom.watchdog.WatchdogManager;
import com.ralmefen.intercom.watchdog.WatchdogManager_Factory;
import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideAssetManagerFactory;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideRobotoLightFactory;
import com.ralmefen.ralmefen_id.di.RalmefenIdModule_ProvideRobotoLightPathFactory;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel_Factory;
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment_MembersInjector;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdModel;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdPresenter;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementModel;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementPresenter;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginModel;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter_Factory;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginPresenter_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment_MembersInjector;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordModel;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordPresenter;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreModel;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMorePresenter;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyModel;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyPresenter;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment_MembersInjector;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsModel;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsPresenter;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment_MembersInjector;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeModel;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodePresenter;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.restapi.MsStateApi;
import com.ralmefen.restapi.RaApi;
import com.ralmefen.restapi.di.ApiModule;
import com.ralmefen.restapi.di.ApiModule_ProvideGsonFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideGwApiFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideMsStateApiFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideOkHttpClientFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideRaApiFactory;
import com.ralmefen.restapi.di.ApiModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.rpc.api.websocket.BaseWebSocketRpcClient_MembersInjector;
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi;
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi_Factory;
import com.ralmefen.sip.SipClient;
import com.ralmefen.sip.model.SipConfig;
import com.ralmefen.sipintegration.RxSipClient;
import com.ralmefen.sipintegration.di.SipModule;
import com.ralmefen.sipintegration.di.SipModule_ProvidesRxSipClientFactory;
import com.ralmefen.sipintegration.di.SipModule_ProvidesSipClientFactory;
import com.ralmefen.sipintegration.di.SipModule_ProviesSipCertConfigFactory;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import com.ralmefen.snappydb.storage.SnappyDbStorage;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideFuzzyStorageFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideSnappyDbFactory;
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule_ProvideSnappyDbStorageFactory;
import com.ralmefen.stomp.RxStomp_Factory;
import com.ralmefen.stomp.Stomp_Factory;
import com.ralmefen.timber.CloudApiConfiguration;
import com.ralmefen.timber.CloudCachedTreeConfiguration;
import com.ralmefen.timber.CloudRealTimeTreeConfiguration;
import com.ralmefen.timber.LogAuthentication;
import com.ralmefen.timber.di.TimberModule;
import com.ralmefen.timber.di.TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory;
import com.ralmefen.timber.di.TimberModule_ProvideCloudLogApiFactory;
import com.ralmefen.timber.di.TimberModule_ProvideGsonFactory;
import com.ralmefen.timber.di.TimberModule_ProvideOkHttpClientFactory;
import com.ralmefen.timber.di.TimberModule_ProvideRetrofitBuilderFactory;
import com.ralmefen.timber.internal.cache.ILogRepository;
import com.ralmefen.timber.internal.cloud.LogApi;
import com.ralmefen.timber.tree.CloudCachedTree;
import com.ralmefen.timber.tree.CloudCachedTree_Factory;
import com.ralmefen.timber.tree.DebugTree;
import com.ralmefen.timber.tree.DebugTree_Factory;
import com.ralmefen.timber.tree.FileTree;
import com.ralmefen.timber.tree.FileTree_Factory;
import com.ralmefen.translation.di.TranslationModule;
import com.ralmefen.ui.component.input.InputFieldHelper;
import com.ralmefen.websocket.RxWebSocket;
import com.ralmefen.websocket.RxWebSocket_Factory;
import com.ralmefen.websocket.RxWebSocket_MembersInjector;
import com.ralmefen.websocket.di.WebSocketModule;
import com.ralmefen.websocket.di.WebSocketModule_ProvideRequestBuilderFactory;
import com.ralmefen.websocket.di.WebSocketModule_ProvideWebSocketFactory;
import com.snappydb.DB;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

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

// Dagger-generated application component. initialize2 wires the watchdogs, SIP and connection
// services, analytics, Bluetooth and FTI providers, and the ralmefen_id and API factories.
/**
 * Root object graph of the application. Each field holds a javax.inject.Provider, or a factory
 * kept in place of one, so holding a field does not build anything; the object comes from calling
 * get(). Many fields share a type and differ only by name, so the field name, not the type,
 * decides which binding a consumer receives.
 * <p>
 * Application-wide component holding one provider per binding. Activities and support fragments
 * are injected through the two dispatching injectors built from the maps below.
 * <p>
 * Object graph for the application. Each collaborator is reached through a Provider field assigned
 * in initialize. Most are wrapped in Dagger's DoubleCheck, so one instance is shared by every
 * consumer for the life of this component.
 * <p>
 * Component implementation of ApplicationComponent. It holds one Provider per application-level
 * binding, and its nested classes build subcomponents that inject the wizard fragments. Each
 * fragment gets a fresh model and presenter, which draw their dependencies from the providers held
 * here.
 * <p>
 * Dagger component for the application. Each fragment type gets a builder that captures the
 * fragment and an implementation that injects it. Every dependency is read through the Provider
 * fields below on each injection, so whether two screens share an object depends only on how that
 * provider was set up.
 * <p>
 * This is the application-wide component. Each Provider field below hands out its dependency on
 * every get(). Whether that is a new or a shared object is decided by the binding behind it, not
 * by this class. The nested builder and implementation pairs create one subcomponent per fragment
 * type.
 * <p>
 * Root of the object graph for the sign-in and legal-document screens. Each nested subcomponent
 * reads the provider fields of this instance, so every one of those fields must be assigned before
 * any fragment is injected. Otherwise the first get() call throws NullPointerException.
 * <p>
 * Application-wide Dagger component. It holds one Provider per dependency and wires them into
 * MainActivity and CallPreviewActivity through the per-activity subcomponents below. Whether a
 * dependency is shared or rebuilt depends on the Provider stored in each field, not on the
 * injection code.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Copied from the builder only in initialize2, so it is still null while initialize runs; that
   * is why initialize reads its modules from the builder argument instead. getFirebaseTokenHelper,
   * the login model and MainActivity's permission list call methods on this instance directly,
   * with no provider in between.
   */
  private ApplicationModule applicationModule;

  /**
   * One scoped interceptor, built from the unscoped debug flag. It goes to the cloud-communication
   * client, the API client, the log-upload client and the web-socket client, so all four hold the
   * same interceptor instance.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * First of the four HTTP clients. It takes the user agent, language code, secret generator and
   * interceptor, but neither the OAuth repository nor OAuthService. OAuthService is built on top
   * of this client, so an OAuth input here would make the chain depend on itself.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Obtained from the context through RalmefenIdModule. The web-socket client and every Stomp read
   * it together with the certificate location, and the Roboto Light typeface is loaded through it.
   */
  private Provider<AssetManager> provideAssetManagerProvider;

  /**
   * Client behind GwApi, RaApi and MsStateApi. On top of what the first client takes, it receives
   * the OAuth repository, OAuthService and the agreement and authenticate request subjects, so it
   * can only be assembled once the whole OAuth chain exists.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider2;

  /**
   * A single scoped Request.Builder. LocalConnection and every RxWebSocket made for the
   * local-access screen receive this same object.
   */
  private Provider<Request.Builder> provideRequestBuilderProvider;

  /**
   * Retrofit builder over the first client and ApiModule's Gson. OAuthApi and EntryPointApi are
   * both created from it, each with its own endpoint factory.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Held as the concrete factory and not wrapped in DoubleCheck, so each get() runs the module
   * method again. Its only consumer is the scoped OAuthApi, which asks for the endpoint when that
   * API is first built.
   */
  private ApplicationConnectionModule_ProvideIdApiEndpointFactory provideIdApiEndpointProvider;

  /**
   * Same arrangement as the identity endpoint: an unscoped factory whose only consumer is the
   * scoped EntryPointApi, so in practice it is read once.
   */
  private ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory
      provideEntryPointApiEndpointProvider;

  /**
   * Second Retrofit builder, over the OAuth-aware client. GwApi and RaApi are built from it with
   * their own URL factories. MsStateApi is built from it with no URL provider passed here.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider2;

  /**
   * Middle storage layer, built from the context and SnappyDbStorage and then wrapped by
   * RxSnappyDbStorage. Every DAO and repository that takes RxSnappyDbStorage therefore reaches the
   * database through this one object.
   */
  private Provider<FuzzyStorage> provideFuzzyStorageProvider;

  /**
   * ApiModule's Gson, used well beyond that module: the cloud-communication Retrofit builder,
   * LocalConnection, RemoteConnection, RxStomp, FtiService and the web-socket RPC client all take
   * it. Log upload uses the separate TimberModule instance held in provideGsonProvider2.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Built from the first Retrofit builder and the entry-point endpoint; EntryPointService is its
   * only consumer in this graph.
   */
  private Provider<EntryPointApi> provideEntryPointApiProvider;

  /**
   * Persisted through RxSnappyDbStorage, like the OAuth repository; only EntryPointService reads
   * it here.
   */
  private Provider<EntryPointRepository> provideEntryPointRepositoryProvider;

  /**
   * Combines EntryPointApi, its repository and the Environment derived from the staging flag.
   * OAuthService is its only consumer, so the entry-point stack gets built as a side effect of the
   * first OAuthService request.
   */
  private Provider<EntryPointService> provideEntryPointServiceProvider;

  /**
   * Shared by the first and second HTTP clients.
   */
  private Provider<CloudSecretGenerator> provideCloudSecretGeneratorProvider;

  /**
   * Built from the first Retrofit builder and the identity endpoint; only OAuthService reads it.
   */
  private Provider<OAuthApi> provideOAuthApiProvider;

  /**
   * Backed by RxSnappyDbStorage. It is handed to the second HTTP client, UserManager,
   * OAuthService, RemoteConnection, FtiService, the agreement model and MainApplication, which
   * therefore all hold the same repository object.
   */
  private Provider<OAuthRepository> provideOAuthRepositoryProvider;

  /**
   * Top of the authentication chain. Its consumers include the second HTTP client,
   * RemoteConnection, the agreement and authentication-request watchdogs, several Ralmefen ID
   * models and MainActivity. Its first get() builds OAuthApi, EntryPointService, the first client
   * and both repositories.
   */
  private Provider<OAuthService> provideOAuthServiceProvider;

  /**
   * Read only by FileTree in this graph.
   */
  private Provider<String> provideApplicationIdProvider;

  /**
   * Built from LocalConnection, RemoteConnection, the local-connection watchdog and ImageLoader.
   * Most watchdogs, SipHelper, UserHelper and several screen models take it, so the first of them
   * to be built brings both the local and the remote connection stacks into being.
   */
  private Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Backed by RxSnappyDbStorage. Shared by the local connection pieces, the SIP and local-master
   * watchdogs, the local-access and call preview models, and MainApplication.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Scoped context from ApplicationModule. It is the root of the storage chain and also feeds
   * locale, SIP, Bluetooth, analytics, image loading, notifications and the ringtone service.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OrientationManager> orientationManagerProvider;

  private Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  /**
   * Path string, read only when the Roboto Light typeface is first loaded.
   */
  private Provider<String> provideRobotoLightPathProvider;

  /**
   * Loaded once through the asset manager from the path above. Because it is scoped, the same
   * Typeface goes to every wizard and Ralmefen ID fragment and to each ToolbarManagementService.
   */
  private Provider<Typeface> provideRobotoLightProvider;

  /**
   * Shared by the local-password model and the new Ralmefen ID model.
   */
  private Provider<PasswordValidator> providePasswordValidatorProvider;

  /**
   * Backed by RxSnappyDbStorage; only the agreement model reads it.
   */
  private Provider<IAgreementVersionRepository> provideAgreementVersionRepositoryProvider;

  /**
   * Read from the context on first use and then kept. The language code below is derived from this
   * value.
   */
  private Provider<Locale> provideCurrentLocaleProvider;

  /**
   * Computed from the scoped locale on first use and then kept as the same String for the life of
   * the component. It goes into both cloud HTTP clients and into the learn-more, terms, privacy
   * and agreement models.
   */
  private Provider<String> provideCurrentLanguageCodeProvider;

  /**
   * Unscoped factory over ApplicationModule's debug flag. It configures the logging interceptor,
   * the Bluetooth client and the incoming-call notification service. The login model reads the
   * same flag by calling the module directly.
   */
  private ApplicationModule_ProvideDebugFactory provideDebugProvider;

  /**
   * Scoped location string, shared by the web-socket client and every Stomp.
   */
  private Provider<String> provideCertificateLocationInAssetsProvider;

  /**
   * Unscoped path factory, read when the scoped SipConfig is first built.
   */
  private ApplicationSipModule_ProvideSipRootCaPathFactory provideSipRootCaPathProvider;

  /**
   * Has no inputs; it is one of the three trees handed to TreeProvider.
   */
  private Provider<DebugTree> debugTreeProvider;

  /**
   * Third Retrofit builder, over the log-upload client and TimberModule's Gson; it is used only to
   * create LogApi.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider3;

  /**
   * Unscoped URL factory, read only when the scoped GwApi is first built.
   */
  private ApplicationConnectionModule_ProvideGwApiUrlFactory provideGwApiUrlProvider;

  /**
   * Unscoped URL factory, read only when the scoped RaApi is first built.
   */
  private ApplicationConnectionModule_ProvideRaApiUrlFactory provideRaApiUrlProvider;

  /**
   * Shared by the local-access, Ralmefen ID password, agreement and login fragments.
   */
  private Provider<InputFieldHelper> provideInputFieldHelperProvider;

  /**
   * The most widely shared remote API: FirebaseTokenHelper, RemoteGroupConnection, the cloud SIP
   * resolver, AgreementWatchdog, UserHelper, GroupManager, FtiService and several Ralmefen ID
   * models take it. MainApplication, MainActivity and the dashboard model get it through
   * DoubleCheck.lazy, so building them does not build the API client chain.
   */
  private Provider<GwApi> provideGwApiProvider;

  /**
   * Built from the second Retrofit builder; read by the learn-more, terms and privacy-policy
   * models.
   */
  private Provider<RaApi> provideRaApiProvider;

  /**
   * Built by BonjurBrowserModule from the context. LocalGroupConnection and
   * LocalConnectionWatchdog share this instance.
   */
  private Provider<RxIntercomFinder> provideRxIntercomFinderProvider;

  /**
   * A second Scheduler binding of the same type as the cached one. The Ralmefen ID models take it
   * after the cached scheduler, so only the argument position and the field name tell the two
   * apart.
   */
  private Provider<Scheduler> provideApplicationSchedulerMainProvider;

  /**
   * One subject handed both to every Stomp and to ConnectionManagerWatchdog. Whatever one side
   * emits, the other can observe, without either holding a reference to the other.
   */
  private Provider<Subject<Boolean>> provideRemoteConnectionErrorSubjectProvider;

  /**
   * Built from the same three inputs as the local resolver (SIP user-data DAO, LocalConnection,
   * UserManager) but by a different module method. Only the field name separates the two bindings.
   */
  private Provider<SipUserDataResolver> provideRemoteSipUserDataResolverProvider;

  /**
   * Third resolver passed to SipHelper, after the cloud and remote ones. Swapping it with the
   * remote resolver would still compile, because both have the same type.
   */
  private Provider<SipUserDataResolver> provideLocalSipUserDataResolverProvider;

  /**
   * Shared by RemoteConnection and MainActivity.
   */
  private Provider<Subject<Unit>> provideLoginErrorSubjectProvider;

  /**
   * Built from the intercom finder, LocalDevicesHelper and GroupDao; LocalConnection is its only
   * consumer.
   */
  private Provider<LocalGroupConnection> localGroupConnectionProvider;

  /**
   * Built from the context and the debug flag. The Bluetooth watchdog, BluetoothDevicesService and
   * the Bluetooth screen model share it.
   */
  private Provider<BluetoothClient> provideBluetoothClientProvider;

  /**
   * Backed by RxSnappyDbStorage and shared by more consumers than any other DAO here, from
   * connections and watchdogs to the SIP resolvers, screen models and MainApplication.
   */
  private Provider<GroupDao> groupDaoProvider;

  /**
   * Wraps the shared Bluetooth client; FtiService is its only consumer.
   */
  private Provider<BluetoothDevicesService> bluetoothDevicesServiceProvider;

  /**
   * Built from GroupDao; it is one of the seven parts of StartInfo.
   */
  private Provider<GroupInfo> groupInfoProvider;

  /**
   * Anonymous provider from initialize. Each get() returns a new builder, so the group-name
   * subcomponent keeps no state between injections.
   */
  private Provider<FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder>
      groupNameFragmentSubcomponentBuilderProvider;

  /**
   * Same per-get builder pattern as the other fragment entries. The device-list subcomponent it
   * yields reads FtiFlowModel and FtiService.
   */
  private Provider<FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder>
      deviceListFragmentSubcomponentBuilderProvider;

  /**
   * Per-get builder for the learn-more screen, whose model draws on RaApi and the language code.
   */
  private Provider<FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder>
      learnMoreFragmentSubcomponentBuilderProvider;

  /**
   * Cache DAO, read by the log repository together with the keys DAO below.
   */
  private Provider<LogCacheDao> logCacheDaoProvider;

  /**
   * Keys DAO, paired with LogCacheDao inside the log repository.
   */
  private Provider<LogCacheKeysDao> logCacheKeysDaoProvider;

  /**
   * Shared by TreeProvider, CloudLogsWatchdog, the dashboard model, the log-settings model and
   * MainActivity.
   */
  private Provider<LogsStatusDao> logsStatusDaoProvider;

  /**
   * Outermost storage layer. The DAOs, both OAuth-side repositories, FirebaseInfo,
   * FirebaseTokenHelper, UserManager, the agreement repository and the call preview model take it,
   * and MainApplication receives it directly.
   */
  private Provider<RxSnappyDbStorage> provideRxSnappyDbStorageProvider;

  /**
   * Built from the cached scheduler and the application id; shared by FileLoggerInfo and
   * TreeProvider.
   */
  private Provider<FileTree> fileTreeProvider;

  /**
   * A single subject shared by CloudCachedTree, TreeProvider, CloudLogsWatchdog, UserHelper and
   * MainActivity. MainActivity receives it through its cloud log subject member.
   */
  private Provider<Subject<Boolean>> provideCloudCachedTreeTurnOnOffSubjectProvider;

  /**
   * Built from the log cache DAO and its keys DAO; consumed by CloudCachedTree.
   */
  private Provider<ILogRepository> provideLogRepositoryProvider;

  /**
   * Derived from the real-time tree configuration rather than built on its own, so both
   * configurations trace back to UserManager and GroupDao.
   */
  private Provider<CloudCachedTreeConfiguration> provideCloudCachedTreeConfigurationProvider;

  /**
   * Built from LogApi, the cached configuration, the log repository, the on/off subject and the
   * cached scheduler. TreeProvider is its only consumer.
   */
  private Provider<CloudCachedTree> cloudCachedTreeProvider;

  /**
   * Holds a LogAuthentication despite the field name; the log-upload HTTP client is its only
   * consumer.
   */
  private Provider<LogAuthentication> provideAwsConfigurationProvider;

  /**
   * Derived from the staging flag and consumed by EntryPointService.
   */
  private Provider<Environment> provideEnvironmentProvider;

  /**
   * Unscoped staging-flag factory, used for Environment and for the FirebaseTokenHelper factory.
   * getFirebaseTokenHelper reads the same flag straight from the module.
   */
  private ApplicationModule_ProvideIsStagingFactory provideIsStagingProvider;

  /**
   * Configuration passed to LogApi together with the third Retrofit builder.
   */
  private Provider<CloudApiConfiguration> provideConfigurationProvider;

  /**
   * Built from the API configuration, the third Retrofit builder and TimberModule's Gson.
   */
  private Provider<LogApi> provideCloudLogApiProvider;

  /**
   * Cached-pool scheduler, shared by FileTree, CloudCachedTree and the Ralmefen ID models. Each of
   * those models takes it before the main scheduler.
   */
  private Provider<Scheduler> provideApplicationSchedulerCachedProvider;

  /**
   * Built from UserManager and GroupDao; the cached tree configuration is derived from it.
   */
  private Provider<CloudRealTimeTreeConfiguration> provideCloudRealTimeTreeConfigurationProvider;

  /**
   * Has no inputs and is scoped, so the MemoryInfo injected into MainApplication is the one
   * StartInfo was built with.
   */
  private Provider<MemoryInfo> memoryInfoProvider;

  /**
   * Built from FileTree; part of StartInfo.
   */
  private Provider<FileLoggerInfo> fileLoggerInfoProvider;

  /**
   * TimberModule's Gson, separate from ApiModule's. Only the log-upload Retrofit builder and
   * LogApi use it.
   */
  private Provider<Gson> provideGsonProvider2;

  /**
   * Built from HardwareInfoDao; part of StartInfo.
   */
  private Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Has no inputs; part of StartInfo.
   */
  private Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Built from RxSnappyDbStorage; part of StartInfo.
   */
  private Provider<FirebaseInfo> firebaseInfoProvider;

  /**
   * Per-get builder for the dashboard, the screen with the largest model in this component.
   */
  private Provider<FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder>
      dashboardFragmentSubcomponentBuilderProvider;

  /**
   * Unscoped factory, so each get() constructs a new FirebaseTokenHelper. UserManager and
   * FirebaseWatchdog receive theirs through it, while MainApplication gets one from
   * getFirebaseTokenHelper.
   */
  private FirebaseTokenHelper_Factory firebaseTokenHelperProvider;

  /**
   * Depends on the SIP watchdog, the long-running watchdog manager and RemoteConnection, so it is
   * assigned near the end of initialize2. The summary and group-list models take it.
   */
  private Provider<GroupManager> groupManagerProvider;

  private Provider<FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder>
      navigationHeaderFragmentSubcomponentBuilderProvider;

  /**
   * Shared by every dashboard fragment injection.
   */
  private Provider<Subject<Unit>> provideDashboardFirstEnteredSubjectProvider;

  /**
   * Has no inputs; injected into MainActivity only.
   */
  private Provider<MainViewConfigurationResolver> mainViewConfigurationResolverProvider;

  /**
   * Per-get builder for the log-out dialog, whose subcomponent injects nothing.
   */
  private Provider<
          FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease
          .ApplicationLogOutDialogFragmentSubcomponent.Builder>
      applicationLogOutDialogFragmentSubcomponentBuilderProvider;

  /**
   * Per-get builder for the login-error dialog, which, like the log-out dialog, receives no
   * members.
   */
  private Provider<
          FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease
          .ApplicationLoginErrorDialogFragmentSubcomponent.Builder>
      applicationLoginErrorDialogFragmentSubcomponentBuilderProvider;

  /**
   * Per-get builder for MainActivity, the larger of the two activity subcomponents.
   */
  private Provider<
          ActivityBindingModule_BindMainActivity$app_productionRelease
          .MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Per-get builder for CallPreviewActivity.
   */
  private Provider<
          ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
          .CallPreviewActivitySubcomponent.Builder>
      callPreviewActivitySubcomponentBuilderProvider;

  /**
   * Built from UserManager, ConnectionManager, OAuthService, GwApi and the agreement request
   * subject. The dashboard model and the long-running manager take it.
   */
  private Provider<AgreementWatchdog> agreementWatchdogProvider;

  /**
   * Built from OAuthService and UserHelper; one of the fifteen long-running watchdogs.
   */
  private Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider;

  /**
   * Wraps the Bluetooth client. Shared by WatchdogManager, MainActivity, and the summary and
   * Bluetooth models.
   */
  private Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  /**
   * Built from ConnectionManager, UserManager, GroupDao, CacheService and MsStateApi. Its remote
   * counterpart takes only the first two.
   */
  private Provider<LocalMasterWatchdog> localMasterWatchdogProvider;

  /**
   * Built from GwApi, the SIP user-data DAO and GroupDao. SipHelper takes it as its first
   * resolver.
   */
  private Provider<SipUserDataResolver> provideCloudSipUserDataResolverProvider;

  /**
   * Shared by the second HTTP client, AgreementWatchdog and MainActivity.
   */
  private Provider<Subject<Unit>> provideAgreementRequestSubjectProvider;

  /**
   * Apart from the second HTTP client, nothing in this graph takes it.
   */
  private Provider<Subject<Unit>> provideAuthenticateRequestSubjectProvider;

  /**
   * Given only to MainActivity in this graph.
   */
  private Provider<Subject<Unit>> provideLogOutSubjectProvider;

  /**
   * Built from the intercom finder, GroupDao, UserManager, the connection status watchdog and
   * LocalDevicesHelper. ConnectionManager, the SIP and connection-manager watchdogs, the
   * long-running manager, and the dashboard and call preview models share it.
   */
  private Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  /**
   * Gathers ConnectionManager, five other watchdogs, UserManager and the remote connection error
   * subject. The screenshots-session watchdog depends on it.
   */
  private Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider;

  /**
   * Needs only the context, which is why it can be assigned in initialize. Many watchdogs in
   * initialize2 and several screen models in the subcomponents take it.
   */
  private Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  /**
   * Built from LogsStatusDao and the cloud-cached on/off subject.
   */
  private Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider;

  /**
   * Built from UserManager and the unscoped token helper factory; one of WatchdogManager's two
   * watchdogs.
   */
  private Provider<FirebaseWatchdog> firebaseWatchdogProvider;

  /**
   * Built from the context, RxSipClient and SipCallManager. The call preview model and the
   * long-running manager take it.
   */
  private Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;

  /**
   * The only watchdog not wrapped in DoubleCheck, so each get() builds a new one from the shared
   * LoadCaseLog and ReceiveCaseLog.
   */
  private CaseLogWatchdog_Factory caseLogWatchdogProvider;

  /**
   * Built from ConnectionManager, UserManager and GroupDao.
   */
  private Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;

  /**
   * Holds fifteen watchdogs. GroupManager, MainApplication, MainActivity and the call preview
   * presenter take it, so the first of these to be built can bring every watchdog and both
   * connection stacks into being.
   */
  private Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  /**
   * Takes only the analytic subject; consumed by the call preview presenter.
   */
  private Provider<CallPreviewConfigChangeAnalyticsCase>
      callPreviewConfigChangeAnalyticsCaseProvider;

  /**
   * Takes only the analytic subject; consumed by the dashboard presenter.
   */
  private Provider<DashboardConfigChangeAnalyticsCase>
      dashboardConfigChangeAnalyticsCaseProvider;

  /**
   * Maps each analytic data class to the service that handles it. Here it is built from
   * FirebaseAnalyticsService alone.
   */
  private Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>>
      provideAnalyticsMapperProvider;

  /**
   * Shared analytics channel. The remote connection analytics case, SIP watchdog, FtiService, both
   * config-change cases, the dashboard and call preview presenters, MainActivity and
   * MainApplication all hold this one subject, and AnalyticsDispatcher is built on it together
   * with the mapper.
   */
  private Provider<Subject<AnalyticData>> provideAnalyticSubjectProvider;

  /**
   * Built from the analytic subject and the mapper; only MainApplication pulls it.
   */
  private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Built from the context, the web-socket OkHttpClient, LoadCaseLog and the user agent.
   * ConnectionManager, the screenshot source watchdog, MainApplication, MainActivity, the
   * dashboard and the call preview activity share it.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Built from MsStateApi and CacheService; feeds LocalGroupConnection and
   * LocalConnectionWatchdog.
   */
  private Provider<LocalDevicesHelper> localDevicesHelperProvider;

  /**
   * Shared by ImageLoader and the case-log watchdog.
   */
  private Provider<LoadCaseLog> loadCaseLogProvider;

  /**
   * Built from the second Retrofit builder, with no URL provider passed here. LocalDevicesHelper
   * and LocalMasterWatchdog read it.
   */
  private Provider<MsStateApi> provideMsStateApiProvider;

  /**
   * Log-upload client, built from the log authentication and the shared interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider3;

  /**
   * Built from the context, the incoming-call cache DAO and the debug flag. Shared by the SIP
   * watchdog, MainApplication and the call preview presenter.
   */
  private Provider<IncomingCallNotificationService> incomingCallNotificationServiceProvider;

  /**
   * Holds a Kotlin function rather than a Boolean. The agreement model therefore reads the network
   * state whenever it calls the function, instead of getting a value fixed at injection.
   */
  private Provider<Function0<Boolean>> provideNetworkConnectionStateProvider;

  /**
   * Built from BluetoothDevicesService, the OAuth repository, UserHelper, RxStomp, GwApi, Gson and
   * the analytic subject. The summary, Wi-Fi list and device-list models share it.
   */
  private Provider<FtiService> ftiServiceProvider;

  /**
   * Backed by RxSnappyDbStorage; the SIP connection watchdog is its only consumer.
   */
  private Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider;

  /**
   * Backed by RxSnappyDbStorage; the notification service is its only consumer.
   */
  private Provider<IncomingCallCachedDao> incomingCallCachedDaoProvider;

  /**
   * Built from the context. Shared by the SIP watchdog, MainApplication and the call preview
   * presenter.
   */
  private Provider<IncomingCallRingtoneService> incomingCallRingtoneServiceProvider;

  /**
   * Built from LocalGroupConnection, the web-socket client, the request builder, UserManager,
   * GroupDao, CacheService and Gson. ConnectionManager and the remote and local SIP resolvers take
   * it.
   */
  private Provider<LocalConnection> localConnectionProvider;

  /**
   * Per-get builder for the Bluetooth screen.
   */
  private Provider<
          FragmentBindingModule_BindBluetoothFragment$app_productionRelease
          .BluetoothFragmentSubcomponent.Builder>
      bluetoothFragmentSubcomponentBuilderProvider;

  /**
   * Has no inputs and is scoped. Every setup-wizard model, UserHelper and MainActivity receive
   * this same FtiFlowModel, the one object those screens have in common.
   */
  private Provider<FtiFlowModel> ftiFlowModelProvider;

  /**
   * Has no inputs and is scoped. The password, agreement, verification-code, new-ID and login
   * models and MainActivity share it; the learn-more, terms and privacy models do not take it.
   */
  private Provider<RalmefenIdFlowModel> ralmefenIdFlowModelProvider;

  /**
   * Built from UserManager and GroupDao; MainActivity is its only consumer.
   */
  private Provider<ApplicationFlowManager> applicationFlowManagerProvider;

  /**
   * Shared by DeviceInfo, MainActivity and the call preview model.
   */
  private Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  /**
   * Per-get builder for the local-access screen, whose subcomponent also builds web-socket objects
   * of its own.
   */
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

  /**
   * Per-get builder for the login screen, whose presenter is populated through member injection
   * rather than its constructor.
   */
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

  /**
   * Per-get builder for the Ralmefen ID password screen.
   */
  private Provider<
          FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease
          .RalmefenIdPasswordFragmentSubcomponent.Builder>
      ralmefenIdPasswordFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease
          .LocalPasswordFragmentSubcomponent.Builder>
      localPasswordFragmentSubcomponentBuilderProvider;

  /**
   * Per-get builder for the agreement screen, whose model takes nine arguments.
   */
  private Provider<
          FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease
          .RalmefenIdAgreementFragmentSubcomponent.Builder>
      ralmefenIdAgreementFragmentSubcomponentBuilderProvider;

  /**
   * Per-get builder for the group-list screen.
   */
  private Provider<
          FragmentBindingModule_BindGroupListFragment$app_productionRelease
          .GroupListFragmentSubcomponent.Builder>
      groupListFragmentSubcomponentBuilderProvider;

    private ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory provideWsAcceptAllCertificatesProvider;

    /**
     * Holds an OkHttpClient despite the name. LocalConnection, ImageLoader, every RxWebSocket and
     * every MjpegStreamLoader share it.
     */
    private Provider<OkHttpClient> provideWebSocketProvider;

    /**
     * The raw SnappyDB handle. StorageHelper takes it directly, while every DAO reaches the same
     * database through SnappyDbStorage, FuzzyStorage and RxSnappyDbStorage.
     */
    private Provider<DB> provideSnappyDbProvider;

    /**
     * Wraps the raw DB; FuzzyStorage is its only consumer here.
     */
    private Provider<SnappyDbStorage> provideSnappyDbStorageProvider;

    /**
     * Has no inputs; shared by RemoteConnection and the case-log watchdog.
     */
    private Provider<ReceiveCaseLog> receiveCaseLogProvider;

    /**
     * Gathers application, device, memory, user, group, Firebase and file-logger info; only
     * MainApplication pulls it.
     */
    private Provider<StartInfo> startInfoProvider;

    /**
     * Built from ten inputs, among them RemoteGroupConnection, a fresh RxStomp, OAuthService and
     * its repository, ReceiveCaseLog, the analytics case and the login error subject.
     */
    private Provider<RemoteConnection> remoteConnectionProvider;

    /**
     * Built from ConnectionManager, UserManager, the connection-manager watchdog and the
     * connection status watchdog.
     */
    private Provider<ScreenshotsSessionWatchdog> screenshotsSessionWatchdogProvider;

    /**
     * Takes fourteen inputs, from RxSipClient and SipHelper to both incoming-call services.
     * MainApplication, MainActivity, GroupManager, the long-running manager, and the dashboard and
     * call preview models share it.
     */
    private Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

    /**
     * Built from ConnectionManager and UserManager only.
     */
    private Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider;

    /**
     * Built from ImageLoader and ConnectionManager.
     */
    private Provider<ScreenshotSourceWatchdog> screenshotSourceWatchdogProvider;

    /**
     * Holds only the Firebase and Bluetooth watchdogs, apart from the fifteen in
     * LongRunningWatchdogManager. MainActivity and the call preview presenter take it.
     */
    private Provider<WatchdogManager> watchdogManagerProvider;

    /**
     * Built from the debug, file and cloud-cached trees, LogsStatusDao and the on/off subject.
     * MainApplication and the log-settings presenter take it.
     */
    private Provider<TreeProvider> provideTreeProvider;

    /**
     * Built from GwApi, GroupDao and the screenshot session repository.
     */
    private Provider<RemoteGroupConnection> remoteGroupConnectionProvider;

    /**
     * Built from the context and the analytic subject; RemoteConnection is its only consumer.
     */
    private Provider<RemoteConnectionAnalyticsCase> remoteConnectionAnalyticsCaseProvider;

    /**
     * Built on SipCallStateManager. MainApplication, MainActivity, the SIP watchdog and the call
     * preview model share it.
     */
    private Provider<SipEventBus> sipEventBusProvider;

    /**
     * Built from RxSnappyDbStorage, the OAuth repository, the token helper factory and
     * StorageHelper. Nearly every connection and watchdog, and many screen models, take it.
     */
    private Provider<UserManager> userManagerProvider;

    /**
     * Unscoped, so each get() builds a new RxStomp over a new Stomp from stompProvider.
     * RemoteConnection and FtiService therefore never share one through this field.
     */
    private RxStomp_Factory rxStompProvider;

    /**
     * Unscoped Stomp factory, built from the asset manager, the certificate settings and the
     * remote connection error subject. Every Stomp it creates holds that same subject.
     */
    private Stomp_Factory stompProvider;

    /**
     * Built from UserManager, ConnectionManager, FtiFlowModel, GwApi and the on/off subject. The
     * authentication-request watchdog, FtiService, MainActivity and the group-list model take it.
     */
    private Provider<UserHelper> userHelperProvider;

    /**
     * Built from UserManager; part of StartInfo.
     */
    private Provider<UserInfo> userInfoProvider;

    /**
     * Built from ConnectionManager and UserManager.
     */
    private Provider<TokenWatchdog> tokenWatchdogProvider;

    /**
     * Built from RxSipClient; shared by the phone-call watchdog and the call preview model.
     */
    private Provider<SipCallManager> sipCallManagerProvider;

    /**
     * Unscoped path factory, read when SipConfig is first built.
     */
    private ApplicationSipModule_ProvideSipTlsCertificatePathFactory provideSipTlsCertificatePathProvider;

    /**
     * Derived from the general UserAgent and read when SipConfig is built.
     */
    private Provider<String> provideSipUserAgentProvider;

    /**
     * Scoped UserAgent, shared by the first two HTTP clients, the SIP user agent and ImageLoader.
     */
    private Provider<UserAgent> provideUserAgentProvider;

    /**
     * Built from the context and SipClient. MainApplication, the SIP and phone-call watchdogs and
     * SipCallManager share it.
     */
    private Provider<RxSipClient> providesRxSipClientProvider;

    /**
     * Built from the context and SipConfig; RxSipClient is its only consumer.
     */
    private Provider<SipClient> providesSipClientProvider;

    /**
     * Built from the root CA path, the TLS certificate path and the SIP user agent.
     */
    private Provider<SipConfig> proviesSipCertConfigProvider;

    /**
     * Backed by RxSnappyDbStorage; paired with the keys DAO in the screenshot session repository.
     */
    private Provider<ScreenshotSessionCacheDao> screenshotSessionCacheDaoProvider;

    private Provider<ScreenshotSessionCacheKeysDao> screenshotSessionCacheKeysDaoProvider;

    /**
     * Built from the two screenshot DAOs; RemoteGroupConnection is its only consumer.
     */
    private Provider<ScreenshotSessionRepository> screenshotSessionRepositoryProvider;

    /**
     * Has no inputs; SipEventBus and the call preview model share it.
     */
    private Provider<SipCallStateManager> sipCallStateManagerProvider;

    /**
     * Built from ConnectionManager and three resolvers of one type, passed as cloud, remote and
     * local. Shared by the SIP watchdog and GroupManager.
     */
    private Provider<SipHelper> sipHelperProvider;

    /**
     * Unscoped DAO factory. Each of the three scoped resolvers asks it once, so each holds its own
     * DAO object over the shared RxSnappyDbStorage.
     */
    private SipUserDataDao_Factory sipUserDataDaoProvider;

    /**
     * Built from the raw DB; UserManager and MainApplication take it.
     */
    private Provider<StorageHelper> storageHelperProvider;

    /**
     * Per-get builder for the summary screen, whose model pulls in GroupManager.
     */
    private Provider<FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder> summaryFragmentSubcomponentBuilderProvider;

    /**
     * Per-get builder for the log-settings screen. The binding module method names cloud log
     * settings, while the fragment class is SupportLogSettingsFragment.
     */
    private Provider<FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder> supportLogSettingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder> termsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder> userProfileFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder> verificationCodeFragmentSubcomponentBuilderProvider;

    /**
     * Per-get builder for the Wi-Fi list screen, one of the two wizard screens whose model also
     * takes FtiService.
     */
    private Provider<FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder> wiFiListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.Builder> wiFiManualFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.Builder> wiFiPasswordFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run before initialize2, because the second half passes on providers such as
     * the context, GwApi, UserManager and RxSnappyDbStorage that only the first half assigns.
     * Neither method calls get(), so construction only creates factory objects; no database or
     * client is opened until injection.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Entry point for building the component; the returned Builder has no modules set yet.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector over the activity map on each call. In this
     * component it is called once, from injectMainApplication.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Two entries, MainActivity and CallPreviewActivity. The builder providers are cast to raw
     * Provider because Provider of a Builder subtype is not assignable to Provider of
     * AndroidInjector.Factory under Java generics; each get() still yields a new builder.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return (Map) MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2).put(MainActivity.class, ((Provider) this.mainActivitySubcomponentBuilderProvider)).put(CallPreviewActivity.class, ((Provider) this.callPreviewActivitySubcomponentBuilderProvider)).build();
    }

    /**
     * Like the activity injector, it is created fresh on each call and is reached only through
     * injectMainApplication.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Twenty-seven entries, matching the capacity passed to newMapBuilder. Lookup uses the exact
     * runtime class of the fragment, so a subclass of a listed fragment, or any unlisted fragment,
     * finds no entry and the dispatching injector rejects it with an exception.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        return (Map) MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(27).put(RalmefenIdLoginFragment.class, ((Provider) this.ralmefenIdLoginFragmentSubcomponentBuilderProvider)).put(NewRalmefenIdFragment.class, ((Provider) this.newRalmefenIdFragmentSubcomponentBuilderProvider)).put(PrivacyPolicyFragment.class, ((Provider) this.privacyPolicyFragmentSubcomponentBuilderProvider)).put(TermsFragment.class, ((Provider) this.termsFragmentSubcomponentBuilderProvider)).put(VerificationCodeFragment.class, ((Provider) this.verificationCodeFragmentSubcomponentBuilderProvider)).put(RalmefenIdAgreementFragment.class, ((Provider) this.ralmefenIdAgreementFragmentSubcomponentBuilderProvider)).put(LearnMoreFragment.class, ((Provider) this.learnMoreFragmentSubcomponentBuilderProvider)).put(RalmefenIdPasswordFragment.class, ((Provider) this.ralmefenIdPasswordFragmentSubcomponentBuilderProvider)).put(GroupListFragment.class, ((Provider) this.groupListFragmentSubcomponentBuilderProvider)).put(DashboardFragment.class, ((Provider) this.dashboardFragmentSubcomponentBuilderProvider)).put(LocalAccessFragment.class, ((Provider) this.localAccessFragmentSubcomponentBuilderProvider)).put(ApplicationLogOutDialogFragment.class, ((Provider) this.applicationLogOutDialogFragmentSubcomponentBuilderProvider)).put(NavigationHeaderFragment.class, ((Provider) this.navigationHeaderFragmentSubcomponentBuilderProvider)).put(SupportLogSettingsFragment.class, ((Provider) this.supportLogSettingsFragmentSubcomponentBuilderProvider)).put(ApplicationLoginErrorDialogFragment.class, ((Provider) this.applicationLoginErrorDialogFragmentSubcomponentBuilderProvider)).put(BluetoothFragment.class, ((Provider) this.bluetoothFragmentSubcomponentBuilderProvider)).put(UserProfileFragment.class, ((Provider) this.userProfileFragmentSubcomponentBuilderProvider)).put(GroupNameFragment.class, ((Provider) this.groupNameFragmentSubcomponentBuilderProvider)).put(DeviceListFragment.class, ((Provider) this.deviceListFragmentSubcomponentBuilderProvider)).put(ConnectionTypeFragment.class, ((Provider) this.connectionTypeFragmentSubcomponentBuilderProvider)).put(WiFiListFragment.class, ((Provider) this.wiFiListFragmentSubcomponentBuilderProvider)).put(EthernetManualFragment.class, ((Provider) this.ethernetManualFragmentSubcomponentBuilderProvider)).put(WiFiPasswordFragment.class, ((Provider) this.wiFiPasswordFragmentSubcomponentBuilderProvider)).put(WiFiManualFragment.class, ((Provider) this.wiFiManualFragmentSubcomponentBuilderProvider)).put(PinFragment.class, ((Provider) this.pinFragmentSubcomponentBuilderProvider)).put(LocalPasswordFragment.class, ((Provider) this.localPasswordFragmentSubcomponentBuilderProvider)).put(SummaryFragment.class, ((Provider) this.summaryFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * Constructs a FirebaseTokenHelper directly rather than through firebaseTokenHelperProvider.
     * GwApi is wrapped in DoubleCheck.lazy, so no API client is built until the helper asks for
     * it. The staging flag is read straight from applicationModule, so this only works after
     * initialize2 has copied that field.
     */
    private FirebaseTokenHelper getFirebaseTokenHelper() {
        return new FirebaseTokenHelper(this.provideRxSnappyDbStorageProvider.get(), DoubleCheck.lazy(this.provideGwApiProvider), this.applicationModule.provideIsStaging());
    }

  /**
   * Assigns the twenty-nine subcomponent-builder providers, then the storage, authentication,
   * user, logging and SIP chains. A factory keeps the provider references it receives at create
   * time. A field must therefore be assigned before any factory that receives it; moving a line
   * above its inputs leaves a null in the factory that only fails on the first get().
   */
  private void initialize(final Builder builder) {
    // These anonymous providers read no provider field until get() is called. Each get() builds a
    // fresh builder, so their position ahead of the other assignments does not matter.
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
    // Last of the builder providers. Together with the two activity entries they make up the
    // twenty-nine that the two maps wrap.
    this.summaryFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder get() {
            return new SummaryFragmentSubcomponentBuilder();
          }
        };
    // Has no inputs, so it can come first; StartInfo receives it further down.
    this.applicationInfoProvider = DoubleCheck.provider(ApplicationInfo_Factory.create());
    // Reads from builder.applicationModule because this.applicationModule is not set yet. This
    // scoped context is the root of the storage chain that follows.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // The database is opened on the first get(), not here; both SnappyDbStorage and StorageHelper
    // draw on this one scoped handle.
    this.provideSnappyDbProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideSnappyDbFactory.create(
                builder.snappyDbStorageModule, provideContextProvider));
    this.provideSnappyDbStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideSnappyDbStorageFactory.create(
                builder.snappyDbStorageModule, provideSnappyDbProvider));
    // Sits between the two storage wrappers. The context is passed again here, so FuzzyStorage
    // depends on both the context and SnappyDbStorage.
    this.provideFuzzyStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideFuzzyStorageFactory.create(
                builder.snappyDbStorageModule, provideContextProvider, provideSnappyDbStorageProvider));
    // The outermost layer; most DAOs and repositories below capture this provider, so it has to
    // precede all of them.
    this.provideRxSnappyDbStorageProvider =
        DoubleCheck.provider(
            SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory.create(
                builder.snappyDbStorageModule, provideFuzzyStorageProvider));
    // Hardware info DAO feeds DeviceInfo on the next line, which is why it is assigned ahead of
    // the other DAOs.
    this.hardwareInfoDaoProvider =
        DoubleCheck.provider(HardwareInfoDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfo_Factory.create(hardwareInfoDaoProvider));
    this.memoryInfoProvider = DoubleCheck.provider(MemoryInfo_Factory.create());
    // The OAuth repository only needs storage, so it is built early and passed to the second HTTP
    // client, UserManager and OAuthService further down.
    this.provideOAuthRepositoryProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideOAuthRepositoryFactory.create(
                builder.applicationConnectionModule, provideRxSnappyDbStorageProvider));
    this.provideUserAgentProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideUserAgentFactory.create(builder.applicationConnectionModule));
    // The locale comes from the context; the language code on the next line is derived from it, so
    // this order is fixed.
    this.provideCurrentLocaleProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCurrentLocaleFactory.create(
                builder.applicationModule, provideContextProvider));
    this.provideCurrentLanguageCodeProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCurrentLanguageCodeFactory.create(
                builder.applicationModule, provideCurrentLocaleProvider));
    this.provideCloudSecretGeneratorProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory.create(builder.applicationConnectionModule));
    // Left unscoped: each get() calls the module's debug method again, and the interceptor below
    // captures this factory.
    this.provideDebugProvider = ApplicationModule_ProvideDebugFactory.create(builder.applicationModule);
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory.create(
                builder.applicationConnectionModule, provideDebugProvider));
    // Four inputs, none of them from the OAuth chain, which lets OAuthApi and EntryPointApi be
    // built on this client without a cycle.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideOkHttpClientFactory.create(
                builder.cloudCommunicationModule,
                provideUserAgentProvider,
                provideCurrentLanguageCodeProvider,
                provideCloudSecretGeneratorProvider,
                provideHttpLoggingInterceptorProvider));
    // ApiModule's Gson is assigned here, before both Retrofit builders that take it.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideRetrofitBuilderFactory.create(
                builder.cloudCommunicationModule, provideOkHttpClientProvider, provideGsonProvider));
    this.provideIdApiEndpointProvider =
        ApplicationConnectionModule_ProvideIdApiEndpointFactory.create(builder.applicationConnectionModule);
    // OAuthApi and EntryPointApi share the first Retrofit builder and differ only in their
    // endpoint factory.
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
    this.provideEntryPointRepositoryProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideEntryPointRepositoryFactory.create(
                builder.applicationConnectionModule, provideRxSnappyDbStorageProvider));
    // Must precede Environment on the next line and the FirebaseTokenHelper factory further down.
    this.provideIsStagingProvider = ApplicationModule_ProvideIsStagingFactory.create(builder.applicationModule);
    this.provideEnvironmentProvider =
        DoubleCheck.provider(
            ApplicationConnectionModule_ProvideEnvironmentFactory.create(
                builder.applicationConnectionModule, provideIsStagingProvider));
    // The entry-point service combines the API, repository and environment assigned just above.
    this.provideEntryPointServiceProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideEntryPointServiceFactory.create(
                builder.cloudCommunicationModule,
                provideEntryPointApiProvider,
                provideEntryPointRepositoryProvider,
                provideEnvironmentProvider));
    // Depends on the entry-point service, so it cannot move above it. Everything that takes
    // OAuthService, starting with the second HTTP client, comes after it.
    this.provideOAuthServiceProvider =
        DoubleCheck.provider(
            CloudCommunicationModule_ProvideOAuthServiceFactory.create(
                builder.cloudCommunicationModule,
                provideOAuthApiProvider,
                provideOAuthRepositoryProvider,
                provideEntryPointServiceProvider));
    // Both request subjects are created here, just before the second HTTP client captures them.
    this.provideAgreementRequestSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAgreementRequestSubjectFactory.create(builder.applicationModule));
    this.provideAuthenticateRequestSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticateRequestSubjectFactory.create(builder.applicationModule));
    // The second client takes eight inputs, including the OAuth repository and OAuthService, so it
    // sits after the whole authentication chain. OAuthService itself was built over the first
    // client, not this one.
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
    // The second Retrofit builder reuses ApiModule's Gson but wraps the OAuth-aware client.
    this.provideRetrofitBuilderProvider2 =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitBuilderFactory.create(
                builder.apiModule, provideOkHttpClientProvider2, provideGsonProvider));
    this.provideGwApiUrlProvider =
        ApplicationConnectionModule_ProvideGwApiUrlFactory.create(builder.applicationConnectionModule);
    // GwApi is built from the second builder and its own URL factory. It must precede the token
    // helper factory and every consumer below.
    this.provideGwApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGwApiFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider2, provideGwApiUrlProvider));
    // Assigned before UserManager, which captures it; FirebaseWatchdog in initialize2 captures the
    // same unscoped factory.
    this.firebaseTokenHelperProvider =
        FirebaseTokenHelper_Factory.create(
            provideRxSnappyDbStorageProvider, provideGwApiProvider, provideIsStagingProvider);
    // StorageHelper takes the raw DB provider, not RxSnappyDbStorage.
    this.storageHelperProvider =
        DoubleCheck.provider(StorageHelper_Factory.create(provideSnappyDbProvider));
    // UserManager needs storage, the OAuth repository, the token helper factory and StorageHelper,
    // all assigned above. UserInfo and the logging configuration below depend on it.
    this.userManagerProvider =
        DoubleCheck.provider(
            UserManager_Factory.create(
                provideRxSnappyDbStorageProvider,
                provideOAuthRepositoryProvider,
                firebaseTokenHelperProvider,
                storageHelperProvider));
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
    // FileTree needs the cached scheduler and application id from the two lines above.
    this.fileTreeProvider =
        DoubleCheck.provider(
            FileTree_Factory.create(provideApplicationSchedulerCachedProvider, provideApplicationIdProvider));
    this.fileLoggerInfoProvider = DoubleCheck.provider(FileLoggerInfo_Factory.create(fileTreeProvider));
    // Collects the seven info providers; each must already be assigned, which is why they are
    // grouped just above.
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
    this.debugTreeProvider = DoubleCheck.provider(DebugTree_Factory.create());
    this.provideConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideConfigurationFactory.create(builder.applicationTimberModule));
    // The log authentication must exist before the log-upload client that captures it.
    this.provideAwsConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideAwsConfigurationFactory.create(builder.applicationTimberModule));
    // Third client, for log upload; it shares only the interceptor with the other clients.
    this.provideOkHttpClientProvider3 =
        DoubleCheck.provider(
            TimberModule_ProvideOkHttpClientFactory.create(
                builder.timberModule, provideAwsConfigurationProvider, provideHttpLoggingInterceptorProvider));
    this.provideGsonProvider2 = DoubleCheck.provider(TimberModule_ProvideGsonFactory.create(builder.timberModule));
    this.provideRetrofitBuilderProvider3 =
        DoubleCheck.provider(
            TimberModule_ProvideRetrofitBuilderFactory.create(
                builder.timberModule, provideOkHttpClientProvider3, provideGsonProvider2));
    // LogApi takes the configuration, the third Retrofit builder and TimberModule's Gson, all
    // assigned above.
    this.provideCloudLogApiProvider =
        DoubleCheck.provider(
            TimberModule_ProvideCloudLogApiFactory.create(
                builder.timberModule,
                provideConfigurationProvider,
                provideRetrofitBuilderProvider3,
                provideGsonProvider2));
    // The real-time configuration needs UserManager and GroupDao; the cached configuration on the
    // next line is derived from it.
    this.provideCloudRealTimeTreeConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory.create(
                builder.applicationTimberModule, userManagerProvider, groupDaoProvider));
    this.provideCloudCachedTreeConfigurationProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory.create(
                builder.applicationTimberModule, provideCloudRealTimeTreeConfigurationProvider));
    this.logCacheDaoProvider =
        DoubleCheck.provider(LogCacheDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.logCacheKeysDaoProvider =
        DoubleCheck.provider(LogCacheKeysDao_Factory.create(provideRxSnappyDbStorageProvider));
    // The log repository combines the two log DAOs assigned just above.
    this.provideLogRepositoryProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideLogRepositoryFactory.create(
                builder.applicationTimberModule, logCacheDaoProvider, logCacheKeysDaoProvider));
    this.provideCloudCachedTreeTurnOnOffSubjectProvider =
        DoubleCheck.provider(
            TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory.create(builder.timberModule));
    // CloudCachedTree takes five providers, including the on/off subject assigned just before it.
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
    // TreeProvider is the last logging link: it takes all three trees, LogsStatusDao and the
    // on/off subject.
    this.provideTreeProvider =
        DoubleCheck.provider(
            ApplicationTimberModule_ProvideTreeProviderFactory.create(
                builder.applicationTimberModule,
                debugTreeProvider,
                fileTreeProvider,
                cloudCachedTreeProvider,
                logsStatusDaoProvider,
                provideCloudCachedTreeTurnOnOffSubjectProvider));
    // Assigned here although only initialize2 uses it, because it needs nothing but the context.
    this.connectionStatusWatchdogProvider =
        DoubleCheck.provider(ConnectionStatusWatchdog_Factory.create(provideContextProvider));
    // The two path factories and the SIP user agent must exist before SipConfig captures them.
    this.provideSipRootCaPathProvider =
        ApplicationSipModule_ProvideSipRootCaPathFactory.create(builder.applicationSipModule);
    this.provideSipTlsCertificatePathProvider =
        ApplicationSipModule_ProvideSipTlsCertificatePathFactory.create(builder.applicationSipModule);
    this.provideSipUserAgentProvider =
        DoubleCheck.provider(
            ApplicationSipModule_ProvideSipUserAgentFactory.create(
                builder.applicationSipModule, provideUserAgentProvider));
    // SipConfig comes before SipClient, which comes before RxSipClient; each step wraps the
    // previous one.
    this.proviesSipCertConfigProvider =
        DoubleCheck.provider(
            SipModule_ProviesSipCertConfigFactory.create(
                builder.sipModule,
                provideSipRootCaPathProvider,
                provideSipTlsCertificatePathProvider,
                provideSipUserAgentProvider));
    this.providesSipClientProvider =
        DoubleCheck.provider(
            SipModule_ProvidesSipClientFactory.create(
                builder.sipModule, provideContextProvider, proviesSipCertConfigProvider));
    this.providesRxSipClientProvider =
        DoubleCheck.provider(
            SipModule_ProvidesRxSipClientFactory.create(
                builder.sipModule, provideContextProvider, providesSipClientProvider));
    // The incoming-call id DAO and CacheService finish this half; the SIP watchdog and local
    // connection pieces in initialize2 capture them.
    this.incomingCallIdCachedDaoProvider =
        DoubleCheck.provider(IncomingCallIdCachedDao_Factory.create(provideRxSnappyDbStorageProvider));
    this.cacheServiceProvider =
        DoubleCheck.provider(CacheService_Factory.create(provideRxSnappyDbStorageProvider));
  }

    /**
     * Second half of the wiring: local and remote connections, ConnectionManager, SIP helpers,
     * watchdogs, analytics, flow models and FtiService. It relies on every field assigned in
     * initialize and, like that method, keeps each assignment after the ones it captures.
     */
    private void initialize2(Builder builder) {
        // The first lines here only need fields from initialize (context, second Retrofit builder,
        // CacheService), which is what lets the local connection stack start this method.
        provideRxIntercomFinderProvider = DoubleCheck.provider(BonjurBrowserModule_ProvideRxIntercomFinderFactory.create(builder.bonjurBrowserModule, this.provideContextProvider));
        this.provideMsStateApiProvider = DoubleCheck.provider(ApiModule_ProvideMsStateApiFactory.create(builder.apiModule, this.provideRetrofitBuilderProvider2));
        // Must follow MsStateApi on the previous line, because the factory keeps whatever value
        // the field has at create time.
        this.localDevicesHelperProvider = DoubleCheck.provider(LocalDevicesHelper_Factory.create(this.provideMsStateApiProvider, this.cacheServiceProvider));
        this.localGroupConnectionProvider = DoubleCheck.provider(LocalGroupConnection_Factory.create(this.provideRxIntercomFinderProvider, this.localDevicesHelperProvider, this.groupDaoProvider));
        // The asset manager is assigned here, not in initialize, yet it must precede the
        // web-socket client, Stomp and typeface assignments that receive it.
        this.provideAssetManagerProvider = DoubleCheck.provider(RalmefenIdModule_ProvideAssetManagerFactory.create(builder.ralmefenIdModule, this.provideContextProvider));
        this.provideCertificateLocationInAssetsProvider = DoubleCheck.provider(ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory.create(builder.applicationConnectionModule));
        this.provideWsAcceptAllCertificatesProvider = ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory.create(builder.applicationConnectionModule);
        // The web-socket OkHttpClient is assigned before LocalConnection and ImageLoader, both of
        // which receive it.
        this.provideWebSocketProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketFactory.create(builder.webSocketModule, this.provideAssetManagerProvider, this.provideCertificateLocationInAssetsProvider, this.provideWsAcceptAllCertificatesProvider, this.provideHttpLoggingInterceptorProvider));
        this.provideRequestBuilderProvider = DoubleCheck.provider(WebSocketModule_ProvideRequestBuilderFactory.create(builder.webSocketModule));
        // LocalConnection needs the local group connection, web-socket client and request builder
        // just assigned, plus UserManager, GroupDao, CacheService and Gson from initialize.
        this.localConnectionProvider = DoubleCheck.provider(LocalConnection_Factory.create(this.localGroupConnectionProvider, this.provideWebSocketProvider, this.provideRequestBuilderProvider, this.userManagerProvider, this.groupDaoProvider, this.cacheServiceProvider, this.provideGsonProvider));
        this.screenshotSessionCacheDaoProvider = DoubleCheck.provider(ScreenshotSessionCacheDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        this.screenshotSessionCacheKeysDaoProvider = DoubleCheck.provider(ScreenshotSessionCacheKeysDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        // The screenshot session repository combines the two DAOs above and feeds
        // RemoteGroupConnection on the next line.
        this.screenshotSessionRepositoryProvider = DoubleCheck.provider(ScreenshotSessionRepository_Factory.create(this.screenshotSessionCacheDaoProvider, this.screenshotSessionCacheKeysDaoProvider));
        this.remoteGroupConnectionProvider = DoubleCheck.provider(RemoteGroupConnection_Factory.create(this.provideGwApiProvider, this.groupDaoProvider, this.screenshotSessionRepositoryProvider));
        // The error subject has to exist before stompProvider captures it, and
        // ConnectionManagerWatchdog captures it later as well.
        this.provideRemoteConnectionErrorSubjectProvider = DoubleCheck.provider(ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory.create(builder.applicationConnectionModule));
        // Stomp and RxStomp remain unscoped factories, so every RxStomp consumer builds its own
        // instances.
        this.stompProvider = Stomp_Factory.create(this.provideAssetManagerProvider, this.provideCertificateLocationInAssetsProvider, this.provideWsAcceptAllCertificatesProvider, this.provideRemoteConnectionErrorSubjectProvider);
        this.rxStompProvider = RxStomp_Factory.create(this.stompProvider, this.provideGsonProvider);
        this.receiveCaseLogProvider = DoubleCheck.provider(ReceiveCaseLog_Factory.create());
        // The analytic subject is created here, before the remote connection analytics case, its
        // first consumer.
        this.provideAnalyticSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticSubjectFactory.create(builder.applicationModule));
        this.remoteConnectionAnalyticsCaseProvider = DoubleCheck.provider(RemoteConnectionAnalyticsCase_Factory.create(this.provideContextProvider, this.provideAnalyticSubjectProvider));
        this.provideLoginErrorSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideLoginErrorSubjectFactory.create(builder.applicationModule));
        // RemoteConnection is the widest assignment so far; each of its ten inputs is assigned
        // above.
        this.remoteConnectionProvider = DoubleCheck.provider(RemoteConnection_Factory.create(this.remoteGroupConnectionProvider, this.rxStompProvider, this.provideOAuthServiceProvider, this.provideOAuthRepositoryProvider, this.userManagerProvider, this.groupDaoProvider, this.provideGsonProvider, this.receiveCaseLogProvider, this.remoteConnectionAnalyticsCaseProvider, this.provideLoginErrorSubjectProvider));
        // Depends on the connection status watchdog from initialize and the finder and helper from
        // this method's first lines.
        this.localConnectionWatchdogProvider = DoubleCheck.provider(LocalConnectionWatchdog_Factory.create(this.provideRxIntercomFinderProvider, this.groupDaoProvider, this.userManagerProvider, this.connectionStatusWatchdogProvider, this.localDevicesHelperProvider));
        this.loadCaseLogProvider = DoubleCheck.provider(LoadCaseLog_Factory.create());
        // ImageLoader must exist before ConnectionManager on the next line, which receives it.
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(this.provideContextProvider, this.provideWebSocketProvider, this.loadCaseLogProvider, this.provideUserAgentProvider));
        // ConnectionManager can be assigned only once both connections, the local watchdog and
        // ImageLoader exist. Most of what follows captures it.
        this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(this.localConnectionProvider, this.remoteConnectionProvider, this.localConnectionWatchdogProvider, this.imageLoaderProvider));
        this.sipUserDataDaoProvider = SipUserDataDao_Factory.create(this.provideRxSnappyDbStorageProvider);
        // The cloud resolver uses the unscoped SIP user-data DAO factory assigned just above, as
        // do the two resolvers after it.
        this.provideCloudSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideCloudSipUserDataResolverFactory.create(builder.applicationSipModule, this.provideGwApiProvider, this.sipUserDataDaoProvider, this.groupDaoProvider));
        this.provideRemoteSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory.create(builder.applicationSipModule, this.sipUserDataDaoProvider, this.localConnectionProvider, this.userManagerProvider));
        this.provideLocalSipUserDataResolverProvider = DoubleCheck.provider(ApplicationSipModule_ProvideLocalSipUserDataResolverFactory.create(builder.applicationSipModule, this.sipUserDataDaoProvider, this.localConnectionProvider, this.userManagerProvider));
        // SipHelper receives the three resolvers as cloud, remote, local; since all have one type,
        // only this order tells them apart.
        this.sipHelperProvider = DoubleCheck.provider(SipHelper_Factory.create(this.connectionManagerProvider, this.provideCloudSipUserDataResolverProvider, this.provideRemoteSipUserDataResolverProvider, this.provideLocalSipUserDataResolverProvider));
        this.sipCallStateManagerProvider = DoubleCheck.provider(SipCallStateManager_Factory.create());
        // SipEventBus wraps the SipCallStateManager from the previous line.
        this.sipEventBusProvider = DoubleCheck.provider(SipEventBus_Factory.create(this.sipCallStateManagerProvider));
        this.incomingCallCachedDaoProvider = DoubleCheck.provider(IncomingCallCachedDao_Factory.create(this.provideRxSnappyDbStorageProvider));
        this.incomingCallNotificationServiceProvider = DoubleCheck.provider(IncomingCallNotificationService_Factory.create(this.provideContextProvider, this.incomingCallCachedDaoProvider, this.provideDebugProvider));
        this.currentGroupWatchdogProvider = DoubleCheck.provider(CurrentGroupWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.groupDaoProvider));
        this.incomingCallRingtoneServiceProvider = DoubleCheck.provider(IncomingCallRingtoneService_Factory.create(this.provideContextProvider));
        // The SIP connection watchdog takes fourteen providers, so it sits after the notification
        // service, current-group watchdog and ringtone service it needs.
        this.sipConnectionWatchdogProvider = DoubleCheck.provider(SipConnectionWatchdog_Factory.create(this.provideContextProvider, this.providesRxSipClientProvider, this.groupDaoProvider, this.incomingCallIdCachedDaoProvider, this.cacheServiceProvider, this.sipHelperProvider, this.sipEventBusProvider, this.incomingCallNotificationServiceProvider, this.localConnectionWatchdogProvider, this.currentGroupWatchdogProvider, this.connectionManagerProvider, this.userManagerProvider, this.provideAnalyticSubjectProvider, this.incomingCallRingtoneServiceProvider));
        this.localMasterWatchdogProvider = DoubleCheck.provider(LocalMasterWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.groupDaoProvider, this.cacheServiceProvider, this.provideMsStateApiProvider));
        this.remoteMasterWatchdogProvider = DoubleCheck.provider(RemoteMasterWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider));
        // ConnectionManagerWatchdog gathers the two master watchdogs just above and the error
        // subject; the screenshots-session watchdog after it depends on it.
        this.connectionManagerWatchdogProvider = DoubleCheck.provider(ConnectionManagerWatchdog_Factory.create(this.connectionManagerProvider, this.connectionStatusWatchdogProvider, this.localConnectionWatchdogProvider, this.userManagerProvider, this.currentGroupWatchdogProvider, this.localMasterWatchdogProvider, this.remoteMasterWatchdogProvider, this.provideRemoteConnectionErrorSubjectProvider));
        this.screenshotSourceWatchdogProvider = DoubleCheck.provider(ScreenshotSourceWatchdog_Factory.create(this.imageLoaderProvider, this.connectionManagerProvider));
        this.screenshotsSessionWatchdogProvider = DoubleCheck.provider(ScreenshotsSessionWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider, this.connectionManagerWatchdogProvider, this.connectionStatusWatchdogProvider));
        this.tokenWatchdogProvider = DoubleCheck.provider(TokenWatchdog_Factory.create(this.connectionManagerProvider, this.userManagerProvider));
        this.agreementWatchdogProvider = DoubleCheck.provider(AgreementWatchdog_Factory.create(this.userManagerProvider, this.connectionManagerProvider, this.provideOAuthServiceProvider, this.provideGwApiProvider, this.provideAgreementRequestSubjectProvider));
        // FtiFlowModel is assigned just before UserHelper, its first consumer; the wizard
        // subcomponents read it later, at injection.
        this.ftiFlowModelProvider = DoubleCheck.provider(FtiFlowModel_Factory.create());
        this.userHelperProvider = DoubleCheck.provider(UserHelper_Factory.create(this.userManagerProvider, this.connectionManagerProvider, this.ftiFlowModelProvider, this.provideGwApiProvider, this.provideCloudCachedTreeTurnOnOffSubjectProvider));
        // The authentication-request watchdog depends on UserHelper from the previous line.
        this.authenticationRequestWatchdogProvider = DoubleCheck.provider(AuthenticationRequestWatchdog_Factory.create(this.provideOAuthServiceProvider, this.userHelperProvider));
        this.cloudLogsWatchdogProvider = DoubleCheck.provider(CloudLogsWatchdog_Factory.create(this.logsStatusDaoProvider, this.provideCloudCachedTreeTurnOnOffSubjectProvider));
        // The case-log watchdog stays an unscoped factory over the two case-log providers.
        this.caseLogWatchdogProvider = CaseLogWatchdog_Factory.create(this.loadCaseLogProvider, this.receiveCaseLogProvider);
        this.sipCallManagerProvider = DoubleCheck.provider(SipCallManager_Factory.create(this.providesRxSipClientProvider));
        this.phoneCallStateWatchdogProvider = DoubleCheck.provider(PhoneCallStateWatchdog_Factory.create(this.provideContextProvider, this.providesRxSipClientProvider, this.sipCallManagerProvider));
        // Collects the fifteen long-running watchdogs, so every one of them has to be assigned
        // above.
        this.longRunningWatchdogManagerProvider = DoubleCheck.provider(LongRunningWatchdogManager_Factory.create(this.connectionStatusWatchdogProvider, this.sipConnectionWatchdogProvider, this.connectionManagerWatchdogProvider, this.screenshotSourceWatchdogProvider, this.screenshotsSessionWatchdogProvider, this.currentGroupWatchdogProvider, this.localMasterWatchdogProvider, this.remoteMasterWatchdogProvider, this.localConnectionWatchdogProvider, this.tokenWatchdogProvider, this.agreementWatchdogProvider, this.authenticationRequestWatchdogProvider, this.cloudLogsWatchdogProvider, this.caseLogWatchdogProvider, this.phoneCallStateWatchdogProvider));
        // This copy can sit this late because only code run after construction reads the field:
        // the token helper method, the login model and MainActivity's permission list.
        this.applicationModule = builder.applicationModule;
        this.firebaseAnalyticsServiceProvider = DoubleCheck.provider(FirebaseAnalyticsService_Factory.create(this.provideContextProvider));
        this.provideAnalyticsMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsMapperFactory.create(builder.applicationModule, this.firebaseAnalyticsServiceProvider));
        // AnalyticsDispatcher needs the subject and the mapper; the mapper in turn needs
        // FirebaseAnalyticsService from two lines up.
        this.analyticsDispatcherProvider = DoubleCheck.provider(AnalyticsDispatcher_Factory.create(this.provideAnalyticSubjectProvider, this.provideAnalyticsMapperProvider));
        this.applicationFlowManagerProvider = DoubleCheck.provider(ApplicationFlowManager_Factory.create(this.userManagerProvider, this.groupDaoProvider));
        this.ralmefenIdFlowModelProvider = DoubleCheck.provider(RalmefenIdFlowModel_Factory.create());
        this.orientationManagerProvider = DoubleCheck.provider(OrientationManager_Factory.create());
        // The Bluetooth client must precede the Bluetooth watchdog and BluetoothDevicesService,
        // both of which capture it.
        this.provideBluetoothClientProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothClientFactory.create(builder.bluetoothModule, this.provideContextProvider, this.provideDebugProvider));
        this.bluetoothWatchdogProvider = DoubleCheck.provider(BluetoothWatchdog_Factory.create(this.provideBluetoothClientProvider));
        this.provideLogOutSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideLogOutSubjectFactory.create(builder.applicationModule));
        this.firebaseWatchdogProvider = DoubleCheck.provider(FirebaseWatchdog_Factory.create(this.userManagerProvider, this.firebaseTokenHelperProvider));
        // WatchdogManager holds just the Firebase and Bluetooth watchdogs assigned on the lines
        // above.
        this.watchdogManagerProvider = DoubleCheck.provider(WatchdogManager_Factory.create(this.firebaseWatchdogProvider, this.bluetoothWatchdogProvider));
        this.mainViewConfigurationResolverProvider = DoubleCheck.provider(MainViewConfigurationResolver_Factory.create());
        this.provideRobotoLightPathProvider = DoubleCheck.provider(RalmefenIdModule_ProvideRobotoLightPathFactory.create(builder.ralmefenIdModule));
        // The typeface needs the asset manager from earlier in this method and the path on the
        // previous line.
        this.provideRobotoLightProvider = DoubleCheck.provider(RalmefenIdModule_ProvideRobotoLightFactory.create(builder.ralmefenIdModule, this.provideAssetManagerProvider, this.provideRobotoLightPathProvider));
        this.callPreviewConfigChangeAnalyticsCaseProvider = DoubleCheck.provider(CallPreviewConfigChangeAnalyticsCase_Factory.create(this.provideAnalyticSubjectProvider));
        this.provideApplicationSchedulerMainProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationSchedulerMainFactory.create(builder.applicationModule));
        this.provideInputFieldHelperProvider = DoubleCheck.provider(ApplicationCommonModule_ProvideInputFieldHelperFactory.create(builder.applicationCommonModule));
        this.providePasswordValidatorProvider = DoubleCheck.provider(ApplicationCommonModule_ProvidePasswordValidatorFactory.create(builder.applicationCommonModule));
        this.provideRaApiUrlProvider = ApplicationConnectionModule_ProvideRaApiUrlFactory.create(builder.applicationConnectionModule);
        // RaApi reuses the second Retrofit builder with its own URL factory.
        this.provideRaApiProvider = DoubleCheck.provider(ApiModule_ProvideRaApiFactory.create(builder.apiModule, this.provideRetrofitBuilderProvider2, this.provideRaApiUrlProvider));
        this.provideAgreementVersionRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAgreementVersionRepositoryFactory.create(builder.applicationModule, this.provideRxSnappyDbStorageProvider));
        this.provideNetworkConnectionStateProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkConnectionStateFactory.create(builder.applicationModule));
        // GroupManager captures the SIP watchdog, the long-running manager, RemoteConnection and
        // SipHelper, so it cannot move above any of them.
        this.groupManagerProvider = DoubleCheck.provider(GroupManager_Factory.create(this.groupDaoProvider, this.provideGwApiProvider, this.sipConnectionWatchdogProvider, this.longRunningWatchdogManagerProvider, this.remoteConnectionProvider, this.sipHelperProvider));
        this.dashboardConfigChangeAnalyticsCaseProvider = DoubleCheck.provider(DashboardConfigChangeAnalyticsCase_Factory.create(this.provideAnalyticSubjectProvider));
        this.provideDashboardFirstEnteredSubjectProvider = DoubleCheck.provider(ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory.create(builder.applicationModule));
        this.bluetoothDevicesServiceProvider = DoubleCheck.provider(BluetoothDevicesService_Factory.create(this.provideBluetoothClientProvider));
        // FtiService comes last, after BluetoothDevicesService and UserHelper. The wizard
        // subcomponents read it only at injection time.
        this.ftiServiceProvider = DoubleCheck.provider(FtiService_Factory.create(this.bluetoothDevicesServiceProvider, this.provideOAuthRepositoryProvider, this.userHelperProvider, this.rxStompProvider, this.provideGwApiProvider, this.provideGsonProvider, this.provideAnalyticSubjectProvider));
    }

  /**
   * Only entry point of ApplicationComponent shown here; the activity and fragment injectors reach
   * the application through it.
   */
  @Override
  public void inject(MainApplication instance) {
    injectMainApplication(instance);
  }

  /**
   * Sets twenty-one members in sequence, starting with the two dispatching injectors. Most later
   * lines call get() on scoped providers, so this call is where storage, the SIP client, the
   * watchdogs and the connection stacks can first be built. GwApi is the exception, since it is
   * passed as a Lazy.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    MainApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    // StartInfo pulls seven info objects, and with them storage, UserManager and FileTree.
    MainApplication_MembersInjector.injectStartInfo(instance, this.startInfoProvider.get());
    MainApplication_MembersInjector.injectMemoryInfo(instance, this.memoryInfoProvider.get());
    MainApplication_MembersInjector.injectTreeProvider(
        instance, this.provideTreeProvider.get());
    MainApplication_MembersInjector.injectStorage(
        instance, this.provideRxSnappyDbStorageProvider.get());
    MainApplication_MembersInjector.injectGroupDao(instance, this.groupDaoProvider.get());
    MainApplication_MembersInjector.injectGwApi(
        instance, DoubleCheck.lazy(this.provideGwApiProvider));
    // Getting the long-running manager can build all fifteen watchdogs and both connection stacks.
    MainApplication_MembersInjector.injectLongRunningWatchdogManager(
        instance, this.longRunningWatchdogManagerProvider.get());
    MainApplication_MembersInjector.injectSipEventBus(instance, this.sipEventBusProvider.get());
    MainApplication_MembersInjector.injectOAuthRepository(
        instance, this.provideOAuthRepositoryProvider.get());
    // Uses the direct constructor path, so this FirebaseTokenHelper is separate from those handed
    // out by the unscoped factory.
    MainApplication_MembersInjector.injectFirebaseTokenHelper(
        instance, getFirebaseTokenHelper());
    MainApplication_MembersInjector.injectCacheService(instance, this.cacheServiceProvider.get());
    MainApplication_MembersInjector.injectStorageHelper(
        instance, this.storageHelperProvider.get());
    // The member is named SIP client but receives the RxSipClient, the reactive wrapper around
    // SipClient.
    MainApplication_MembersInjector.injectSipClient(instance, this.providesRxSipClientProvider.get());
    MainApplication_MembersInjector.injectSipConnectionWatchdog(
        instance, this.sipConnectionWatchdogProvider.get());
    MainApplication_MembersInjector.injectNotificationService(
        instance, this.incomingCallNotificationServiceProvider.get());
    MainApplication_MembersInjector.injectImageLoader(
        instance, this.imageLoaderProvider.get());
    // The dispatcher and the analytic subject on the next line are one channel: the dispatcher was
    // built over this same scoped subject.
    MainApplication_MembersInjector.injectAnalyticsDispatcher(
        instance, this.analyticsDispatcherProvider.get());
    MainApplication_MembersInjector.injectAnalyticSubject(instance, this.provideAnalyticSubjectProvider.get());
    MainApplication_MembersInjector.injectRingtoneService(instance, this.incomingCallRingtoneServiceProvider.get());

    return instance;
  }

  /**
   * Builder for the summary subcomponent. seedInstance must be called before build(); the stored
   * fragment is only checked, since the implementation takes nothing from the builder.
   */
  private final class SummaryFragmentSubcomponentBuilder
      extends FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder {
    private SummaryFragment seedInstance;

    @Override
    public FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent build() {
      // Calling build() without a seeded fragment fails with IllegalStateException naming the
      // fragment class, rather than returning a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(SummaryFragment.class.getCanonicalName() + " must be set");
      }
      return new SummaryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SummaryFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException for null, so a null seed fails here
      // instead of at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Non-static inner class, so it reads the outer component's provider fields directly; its
   * constructor ignores the builder argument.
   */
  private final class SummaryFragmentSubcomponentImpl
      implements FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent {
    private SummaryFragmentSubcomponentImpl(SummaryFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(SummaryFragment instance) {
      injectSummaryFragment(instance);
    }

    /**
     * Builds a new SummaryModel on each call from six shared objects. GroupManager brings the SIP
     * watchdog, the long-running watchdog manager and RemoteConnection along with it.
     */
    private SummaryModel getSummaryModel() {
      return new SummaryModel(provideContextProvider.get(), ftiFlowModelProvider.get(), ftiServiceProvider.get(), groupManagerProvider.get(), bluetoothWatchdogProvider.get(), connectionStatusWatchdogProvider.get());
    }

    /**
     * A fresh presenter over a fresh model, so no summary state is carried from one injection to
     * the next.
     */
    private SummaryPresenter getSummaryPresenter() {
      return new SummaryPresenter(getSummaryModel());
    }

    /**
     * The typeface member from the wizard base class is set before the presenter.
     */
    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      SummaryFragment_MembersInjector.injectPresenter(instance, getSummaryPresenter());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the other fragment builders.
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

  /**
   * Local-password subcomponent; like the others, it reads the outer providers on each inject.
   */
  private final class LocalPasswordFragmentSubcomponentImpl
      implements FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent {
    private LocalPasswordFragmentSubcomponentImpl(LocalPasswordFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(LocalPasswordFragment instance) {
      injectLocalPasswordFragment(instance);
    }

    /**
     * Only two inputs: FtiFlowModel, which every wizard screen shares, and the shared password
     * validator.
     */
    private LocalPasswordModel getLocalPasswordModel() {
      return new LocalPasswordModel(ftiFlowModelProvider.get(), providePasswordValidatorProvider.get());
    }

    private LocalPasswordPresenter getLocalPasswordPresenter() {
      return new LocalPasswordPresenter(getLocalPasswordModel());
    }

    /**
     * The font first, then a presenter built over a new model.
     */
    private LocalPasswordFragment injectLocalPasswordFragment(LocalPasswordFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LocalPasswordFragment_MembersInjector.injectPresenter(instance, getLocalPasswordPresenter());
      return instance;
    }
  }

  /**
   * Builder for the PIN subcomponent.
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
     * The model takes FtiFlowModel alone, so whatever PIN data it keeps goes through that shared
     * object.
     */
    private PinModel getPinModel() {
      return new PinModel(ftiFlowModelProvider.get());
    }

    private PinPresenter getPinPresenter() {
      return new PinPresenter(getPinModel());
    }

    /**
     * Two members, set in the same order as on the other wizard screens.
     */
    private PinFragment injectPinFragment(PinFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      PinFragment_MembersInjector.injectPresenter(instance, getPinPresenter());
      return instance;
    }
  }

  /**
   * Builder for the manual Wi-Fi subcomponent.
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

    /**
     * Like the PIN model, this model takes only the shared FtiFlowModel.
     */
    private WiFiManualModel getWiFiManualModel() {
      return new WiFiManualModel(ftiFlowModelProvider.get());
    }

    /**
     * A new presenter per injection, wrapping a new model.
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
   * Builder for the Wi-Fi password subcomponent.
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

    /**
     * Takes only FtiFlowModel; no validator is passed here, unlike the local-password model.
     */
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
   * Builder for the manual Ethernet subcomponent.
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

    /**
     * Takes only FtiFlowModel.
     */
    private EthernetManualModel getEthernetManualModel() {
      return new EthernetManualModel(ftiFlowModelProvider.get());
    }

    private EthernetManualPresenter getEthernetManualPresenter() {
      return new EthernetManualPresenter(getEthernetManualModel());
    }

    /**
     * Font, then presenter, as on every wizard screen.
     */
    private EthernetManualFragment injectEthernetManualFragment(EthernetManualFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      EthernetManualFragment_MembersInjector.injectPresenter(instance, getEthernetManualPresenter());
      return instance;
    }
  }

  /**
   * Declared ahead of its builder; Java resolves the mutual references regardless of order.
   */
  private final class WiFiListFragmentSubcomponentImpl
      implements FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent {
    private WiFiListFragmentSubcomponentImpl(WiFiListFragmentSubcomponentBuilder builder) {  }

    @Override
    public void inject(WiFiListFragment instance) {
      injectWiFiListFragment(instance);
    }

    /**
     * One of two wizard models that also take FtiService, the object that reaches Bluetooth
     * devices, OAuth data and RxStomp.
     */
    private WiFiListModel getWiFiListModel() {
      return new WiFiListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
    }

    private WiFiListPresenter getWiFiListPresenter() {
      return new WiFiListPresenter(getWiFiListModel());
    }

    /**
     * Font, then presenter; the presenter's model holds the shared FtiService.
     */
    private WiFiListFragment injectWiFiListFragment(WiFiListFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      WiFiListFragment_MembersInjector.injectPresenter(instance, getWiFiListPresenter());
      return instance;
    }
  }

    /**
     * Builder for the Wi-Fi list subcomponent; the null check and the seed contract match the
     * other builders.
     */
    private final class WiFiListFragmentSubcomponentBuilder extends FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder {
        private WiFiListFragment seedInstance;

        @Override
        public FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WiFiListFragment.class.getCanonicalName() + " must be set");
            }
            return new WiFiListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WiFiListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Connection-type subcomponent; its model receives only FtiFlowModel.
     */
    private final class ConnectionTypeFragmentSubcomponentImpl implements FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent {
        private ConnectionTypeFragmentSubcomponentImpl(ConnectionTypeFragmentSubcomponentBuilder builder) {
        }

        private ConnectionTypeModel getConnectionTypeModel() {
            return new ConnectionTypeModel(ftiFlowModelProvider.get());
        }

        private ConnectionTypePresenter getConnectionTypePresenter() {
            return new ConnectionTypePresenter(getConnectionTypeModel());
        }

        @Override
        public void inject(ConnectionTypeFragment connectionTypeFragment) {
            injectConnectionTypeFragment(connectionTypeFragment);
        }

        /**
         * Sets the wizard typeface, then a presenter wrapping a new model.
         */
        private ConnectionTypeFragment injectConnectionTypeFragment(
                ConnectionTypeFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            ConnectionTypeFragment_MembersInjector.injectPresenter(instance, getConnectionTypePresenter());
            return instance;
        }
    }

    /**
     * Builder for the connection-type subcomponent.
     */
    private final class ConnectionTypeFragmentSubcomponentBuilder extends FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder {
        private ConnectionTypeFragment seedInstance;

        @Override
        public FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ConnectionTypeFragment.class.getCanonicalName() + " must be set");
            }
            return new ConnectionTypeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ConnectionTypeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Device-list subcomponent; like the Wi-Fi list, its model also takes FtiService.
     */
    private final class DeviceListFragmentSubcomponentImpl implements FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent {
        private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {
        }

        /**
         * Each call builds a new model, but FtiFlowModel and FtiService are the shared scoped
         * instances.
         */
        private DeviceListModel getDeviceListModel() {
            return new DeviceListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
        }

        private DeviceListPresenter getDeviceListPresenter() {
            return new DeviceListPresenter(getDeviceListModel());
        }

        @Override
        public void inject(DeviceListFragment deviceListFragment) {
            injectDeviceListFragment(deviceListFragment);
        }

        private DeviceListFragment injectDeviceListFragment(DeviceListFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            DeviceListFragment_MembersInjector.injectPresenter(instance, getDeviceListPresenter());
            return instance;
        }
    }

    /**
     * Builder for the device-list subcomponent.
     */
    private final class DeviceListFragmentSubcomponentBuilder extends FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder {
        private DeviceListFragment seedInstance;

        @Override
        public FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
            }
            return new DeviceListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeviceListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Group-name subcomponent, backed only by FtiFlowModel.
     */
    private final class GroupNameFragmentSubcomponentImpl implements FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent {
        private GroupNameFragmentSubcomponentImpl(GroupNameFragmentSubcomponentBuilder builder) {
        }

        private GroupNameModel getGroupNameModel() {
            return new GroupNameModel(ftiFlowModelProvider.get());
        }

        private GroupNamePresenter getGroupNamePresenter() {
            return new GroupNamePresenter(getGroupNameModel());
        }

        @Override
        public void inject(GroupNameFragment groupNameFragment) {
            injectGroupNameFragment(groupNameFragment);
        }

        private GroupNameFragment injectGroupNameFragment(GroupNameFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            GroupNameFragment_MembersInjector.injectPresenter(instance, getGroupNamePresenter());
            return instance;
        }
    }

    /**
     * Builder for the group-name subcomponent.
     */
    private final class GroupNameFragmentSubcomponentBuilder extends FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder {
        private GroupNameFragment seedInstance;

        @Override
        public FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(GroupNameFragment.class.getCanonicalName() + " must be set");
            }
            return new GroupNameFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GroupNameFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * User-profile subcomponent, backed only by FtiFlowModel.
     */
    private final class UserProfileFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent {
        private UserProfileFragmentSubcomponentImpl(UserProfileFragmentSubcomponentBuilder builder) {
        }

        private UserProfileModel getUserProfileModel() {
            return new UserProfileModel(ftiFlowModelProvider.get());
        }

        private UserProfilePresenter getUserProfilePresenter() {
            return new UserProfilePresenter(getUserProfileModel());
        }

        @Override
        public void inject(UserProfileFragment userProfileFragment) {
            injectUserProfileFragment(userProfileFragment);
        }

        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            UserProfileFragment_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
            return instance;
        }
    }

    /**
     * Builder for the user-profile subcomponent.
     */
    private final class UserProfileFragmentSubcomponentBuilder extends FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder {
        private UserProfileFragment seedInstance;

        @Override
        public FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UserProfileFragment.class.getCanonicalName() + " must be set");
            }
            return new UserProfileFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserProfileFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Bluetooth subcomponent, the one wizard screen that talks to the Bluetooth client directly.
     */
    private final class BluetoothFragmentSubcomponentImpl implements FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent {
        private BluetoothFragmentSubcomponentImpl(BluetoothFragmentSubcomponentBuilder builder) {
        }

        /**
         * The model gets the shared Bluetooth client, its watchdog and FtiFlowModel; the client is
         * the one BluetoothDevicesService also wraps.
         */
        private BluetoothModel getBluetoothModel() {
            return new BluetoothModel(provideBluetoothClientProvider.get(), bluetoothWatchdogProvider.get(), ftiFlowModelProvider.get());
        }

        private BluetoothPresenter getBluetoothPresenter() {
            return new BluetoothPresenter(getBluetoothModel());
        }

        @Override
        public void inject(BluetoothFragment bluetoothFragment) {
            injectBluetoothFragment(bluetoothFragment);
        }

        private BluetoothFragment injectBluetoothFragment(BluetoothFragment instance) {
            ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            BluetoothFragment_MembersInjector.injectPresenter(instance, getBluetoothPresenter());
            return instance;
        }
    }

    /**
     * Builder for the Bluetooth subcomponent.
     */
    private final class BluetoothFragmentSubcomponentBuilder extends FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder {
        private BluetoothFragment seedInstance;

        @Override
        public FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BluetoothFragment.class.getCanonicalName() + " must be set");
            }
            return new BluetoothFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BluetoothFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The log-out dialog subcomponent sets no members, so injecting it only confirms that the
     * class is in the fragment map.
     */
    private final class ApplicationLogOutDialogFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent {
        private ApplicationLogOutDialogFragmentSubcomponentImpl(ApplicationLogOutDialogFragmentSubcomponentBuilder builder) {
        }

        /**
         * Intentionally empty body: the dialog has nothing to receive from this graph.
         */
        @Override
        public void inject(ApplicationLogOutDialogFragment instance) {
        }
    }

    /**
     * Like the log-out dialog, the login-error dialog subcomponent has an empty inject.
     */
    private final class ApplicationLoginErrorDialogFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent {
        private ApplicationLoginErrorDialogFragmentSubcomponentImpl(ApplicationLoginErrorDialogFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ApplicationLoginErrorDialogFragment instance) {
        }
    }

    /**
     * Builder for the login-error dialog subcomponent; it still requires a seed even though
     * nothing is injected.
     */
    private final class ApplicationLoginErrorDialogFragmentSubcomponentBuilder extends FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder {
        private ApplicationLoginErrorDialogFragment seedInstance;

        @Override
        public FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ApplicationLoginErrorDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ApplicationLoginErrorDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ApplicationLoginErrorDialogFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Log-settings subcomponent. Its presenter gets TreeProvider through the constructor and its
     * model through member injection.
     */
    private final class SupportLogSettingsFragmentSubcomponentImpl implements FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent {
        private SupportLogSettingsFragmentSubcomponentImpl(SupportLogSettingsFragmentSubcomponentBuilder builder) {
        }

        private SupportLogSettingsModel getSupportLogSettingsModel() {
            // The model's only input is LogsStatusDao, the same DAO TreeProvider and
            // CloudLogsWatchdog hold.
            return new SupportLogSettingsModel(logsStatusDaoProvider.get());
        }

        private SupportLogSettingsPresenter getSupportLogSettingsPresenter() {
            // Constructs the presenter with TreeProvider first, then sets its model, so the model
            // is not available inside the presenter's constructor.
            return injectSupportLogSettingsPresenter(SupportLogSettingsPresenter_Factory.newSupportLogSettingsPresenter(provideTreeProvider.get()));
        }

        @Override
        public void inject(SupportLogSettingsFragment supportLogSettingsFragment) {
            injectSupportLogSettingsFragment(supportLogSettingsFragment);
        }

        private SupportLogSettingsPresenter injectSupportLogSettingsPresenter(
                SupportLogSettingsPresenter instance) {
            SupportLogSettingsPresenter_MembersInjector.injectModel(instance, getSupportLogSettingsModel());
            return instance;
        }

        /**
         * No typeface is injected here; the fragment receives only its presenter.
         */
        private SupportLogSettingsFragment injectSupportLogSettingsFragment(
                SupportLogSettingsFragment instance) {
            SupportLogSettingsFragment_MembersInjector.injectPresenter(instance, getSupportLogSettingsPresenter());
            return instance;
        }
    }

    /**
     * Builder for the log-settings subcomponent.
     */
    private final class SupportLogSettingsFragmentSubcomponentBuilder extends FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder {
        private SupportLogSettingsFragment seedInstance;

        @Override
        public FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SupportLogSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new SupportLogSettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SupportLogSettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Navigation-header subcomponent; its model reads GroupDao, ConnectionManager and UserManager.
     */
    private final class NavigationHeaderFragmentSubcomponentImpl implements FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent {
        private NavigationHeaderFragmentSubcomponentImpl(NavigationHeaderFragmentSubcomponentBuilder builder) {
        }

        private NavigationHeaderModel getNavigationHeaderModel() {
            return new NavigationHeaderModel(groupDaoProvider.get(), connectionManagerProvider.get(), userManagerProvider.get());
        }

        private NavigationHeaderPresenter getNavigationHeaderPresenter() {
            return new NavigationHeaderPresenter(getNavigationHeaderModel());
        }

        @Override
        public void inject(NavigationHeaderFragment navigationHeaderFragment) {
            injectNavigationHeaderFragment(navigationHeaderFragment);
        }

        /**
         * Only the presenter is set; this fragment gets no typeface either.
         */
        private NavigationHeaderFragment injectNavigationHeaderFragment(
                NavigationHeaderFragment instance) {
            NavigationHeaderFragment_MembersInjector.injectPresenter(instance, getNavigationHeaderPresenter());
            return instance;
        }
    }

    /**
     * Builder for the navigation-header subcomponent.
     */
    private final class NavigationHeaderFragmentSubcomponentBuilder extends FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder {
        private NavigationHeaderFragment seedInstance;

        @Override
        public FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(NavigationHeaderFragment.class.getCanonicalName() + " must be set");
            }
            return new NavigationHeaderFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NavigationHeaderFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

  /**
   * Builder for the local-access subcomponent.
   */
  private final class LocalAccessFragmentSubcomponentBuilder extends FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder {
    private LocalAccessFragment seedInstance;

    @Override
    public FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LocalAccessFragment.class.getCanonicalName() + " must be set");
      }
      return new LocalAccessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalAccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Local-access subcomponent. Unlike the others, it builds a new RxWebSocket and WebSocketRpcApi
   * on every injection, over the shared web-socket client and request builder.
   */
  private final class LocalAccessFragmentSubcomponentImpl implements FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent {
    private LocalAccessFragmentSubcomponentImpl(LocalAccessFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LocalAccessFragment localAccessFragment) {
      injectLocalAccessFragment(localAccessFragment);
    }

    /**
     * Member-injects the request builder and the OkHttpClient into a no-argument RxWebSocket, so
     * the socket shares the client used by LocalConnection and ImageLoader.
     */
    private RxWebSocket injectRxWebSocket(RxWebSocket instance) {
      RxWebSocket_MembersInjector.injectRequestBuilder(instance, provideRequestBuilderProvider.get());
      RxWebSocket_MembersInjector.injectClient(instance, provideWebSocketProvider.get());
      return instance;
    }

    private RxWebSocket getRxWebSocket() {
      return injectRxWebSocket(RxWebSocket_Factory.newRxWebSocket(  ));
    }

    /**
     * The RPC client gets a brand-new RxWebSocket and ApiModule's Gson, so each local-access
     * screen has its own socket object.
     */
    private WebSocketRpcApi injectWebSocketRpcApi(WebSocketRpcApi instance) {
      BaseWebSocketRpcClient_MembersInjector.injectWebSocket(instance, getRxWebSocket());
      BaseWebSocketRpcClient_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private WebSocketRpcApi getWebSocketRpcApi() {
      return injectWebSocketRpcApi(WebSocketRpcApi_Factory.newWebSocketRpcApi(  ));
    }

    /**
     * The model combines GroupDao, UserManager, CacheService and the per-injection RPC client.
     */
    private LocalAccessModel getLocalAccessModel() {
      return new LocalAccessModel(groupDaoProvider.get(), userManagerProvider.get(), getWebSocketRpcApi(), cacheServiceProvider.get());
    }

    private LocalAccessPresenter getLocalAccessPresenter() {
      return new LocalAccessPresenter(getLocalAccessModel());
    }

    /**
     * Three members: the font, a presenter whose model holds the fresh RPC client, and the shared
     * input field helper.
     */
    private LocalAccessFragment injectLocalAccessFragment(LocalAccessFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LocalAccessFragment_MembersInjector.injectPresenter(instance, getLocalAccessPresenter());
      LocalAccessFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the log-out dialog subcomponent.
   */
  private final class ApplicationLogOutDialogFragmentSubcomponentBuilder extends FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder {
    private ApplicationLogOutDialogFragment seedInstance;

    @Override
    public FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ApplicationLogOutDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ApplicationLogOutDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ApplicationLogOutDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the dashboard subcomponent.
   */
  private final class DashboardFragmentSubcomponentBuilder extends FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder {
    private DashboardFragment seedInstance;

    @Override
    public FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Dashboard subcomponent; its model draws nine inputs from the outer component.
   */
  private final class DashboardFragmentSubcomponentImpl implements FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    /**
     * GwApi arrives as DoubleCheck.lazy, so building the dashboard model does not force the API
     * client chain. The other eight inputs are shared scoped objects, four of them watchdogs.
     */
    private DashboardModel getDashboardModel() {
      return new DashboardModel(DoubleCheck.lazy(provideGwApiProvider), groupDaoProvider.get(), logsStatusDaoProvider.get(), connectionManagerProvider.get(), userManagerProvider.get(), connectionStatusWatchdogProvider.get(), localConnectionWatchdogProvider.get(), sipConnectionWatchdogProvider.get(), agreementWatchdogProvider.get());
    }

    /**
     * The presenter takes the new model plus the context, the analytic subject and the dashboard
     * config-change case.
     */
    private DashboardPresenter getDashboardPresenter() {
      return new DashboardPresenter(getDashboardModel(), provideContextProvider.get(), provideAnalyticSubjectProvider.get(), dashboardConfigChangeAnalyticsCaseProvider.get());
    }

    /**
     * No typeface here; the fragment gets its presenter, the shared ImageLoader and the
     * first-entered subject.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectPresenter(instance, getDashboardPresenter());
      DashboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      DashboardFragment_MembersInjector.injectDashboardFirstEnteredSubject(instance, provideDashboardFirstEnteredSubjectProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the group-list subcomponent.
   */
  private final class GroupListFragmentSubcomponentBuilder extends FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder {
    private GroupListFragment seedInstance;

    @Override
    public FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GroupListFragment.class.getCanonicalName() + " must be set");
      }
      return new GroupListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Group-list subcomponent; its model takes UserHelper, GroupManager and the connection status
   * watchdog.
   */
  private final class GroupListFragmentSubcomponentImpl implements FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent {
    private GroupListFragmentSubcomponentImpl(GroupListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GroupListFragment groupListFragment) {
      injectGroupListFragment(groupListFragment);
    }

    /**
     * GroupManager carries the SIP watchdog and the long-running manager, so the first group-list
     * injection can build a large part of the graph.
     */
    private GroupListModel getGroupListModel() {
      return new GroupListModel(userHelperProvider.get(), groupManagerProvider.get(), connectionStatusWatchdogProvider.get());
    }

    private GroupListPresenter getGroupListPresenter() {
      return new GroupListPresenter(getGroupListModel());
    }

    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
      ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      GroupListFragment_MembersInjector.injectPresenter(instance, getGroupListPresenter());
      return instance;
    }
  }

  /**
   * Builder for the Ralmefen ID password subcomponent.
   */
  private final class RalmefenIdPasswordFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder {
    private RalmefenIdPasswordFragment seedInstance;

    @Override
    public FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RalmefenIdPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new RalmefenIdPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RalmefenIdPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Ralmefen ID password subcomponent.
   */
  private final class RalmefenIdPasswordFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent {
    private RalmefenIdPasswordFragmentSubcomponentImpl(RalmefenIdPasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RalmefenIdPasswordFragment ralmefenIdPasswordFragment) {
      injectRalmefenIdPasswordFragment(ralmefenIdPasswordFragment);
    }

    /**
     * The cached scheduler goes before the main one; both have the same type, so only their
     * position tells the model which is which.
     */
    private RalmefenIdPasswordModel getRalmefenIdPasswordModel() {
      return new RalmefenIdPasswordModel(ralmefenIdFlowModelProvider.get(), provideOAuthServiceProvider.get(), provideGwApiProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
    }

    private RalmefenIdPasswordPresenter getRalmefenIdPasswordPresenter() {
      return new RalmefenIdPasswordPresenter(getRalmefenIdPasswordModel());
    }

    private RalmefenIdPasswordFragment injectRalmefenIdPasswordFragment(RalmefenIdPasswordFragment instance) {
      // Here the font goes through RalmefenIdFragment_MembersInjector rather than the application
      // wizard injector. The base-class field is still set before the subclass fields.
      RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      RalmefenIdPasswordFragment_MembersInjector.injectPresenter(instance, getRalmefenIdPasswordPresenter());
      RalmefenIdPasswordFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the learn-more subcomponent.
   */
  private final class LearnMoreFragmentSubcomponentBuilder extends FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder {
    private LearnMoreFragment seedInstance;

    @Override
    public FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LearnMoreFragment.class.getCanonicalName() + " must be set");
      }
      return new LearnMoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LearnMoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Learn-more subcomponent; unlike the sign-in steps, its model does not take
   * RalmefenIdFlowModel.
   */
  private final class LearnMoreFragmentSubcomponentImpl implements FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent {
    private LearnMoreFragmentSubcomponentImpl(LearnMoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LearnMoreFragment learnMoreFragment) {
      injectLearnMoreFragment(learnMoreFragment);
    }

    /**
     * The model uses RaApi, the language code fixed at first use, and the cached and main
     * schedulers in that order.
     */
    private LearnMoreModel getLearnMoreModel() {
      return new LearnMoreModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
    }

    private LearnMorePresenter getLearnMorePresenter() {
      return new LearnMorePresenter(getLearnMoreModel());
    }

    private LearnMoreFragment injectLearnMoreFragment(LearnMoreFragment instance) {
      // As with the password fragment, the font is injected through
      // RalmefenIdFragment_MembersInjector before the presenter.
      RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
      LearnMoreFragment_MembersInjector.injectPresenter(instance, getLearnMorePresenter());
      return instance;
    }
  }

    /**
     * Agreement subcomponent, which draws more providers than any other Ralmefen ID screen.
     */
    private final class RalmefenIdAgreementFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent {
        private RalmefenIdAgreementFragmentSubcomponentImpl(RalmefenIdAgreementFragmentSubcomponentBuilder builder) {
        }

        /**
         * Arguments are positional and must follow the constructor order of
         * RalmefenIdAgreementModel. Both Scheduler values share one type, so swapping the cached and
         * main providers compiles but runs work on the wrong scheduler.
         */
        private RalmefenIdAgreementModel getRalmefenIdAgreementModel() {
            return new RalmefenIdAgreementModel(ralmefenIdFlowModelProvider.get(), provideGwApiProvider.get(), provideAgreementVersionRepositoryProvider.get(), provideOAuthServiceProvider.get(), provideOAuthRepositoryProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get(), provideNetworkConnectionStateProvider.get());
        }

        /**
         * The presenter wraps a model built fresh on each call.
         */
        private RalmefenIdAgreementPresenter getRalmefenIdAgreementPresenter() {
            return new RalmefenIdAgreementPresenter(getRalmefenIdAgreementModel());
        }

        @Override
        public void inject(RalmefenIdAgreementFragment fragment) {
            injectRalmefenIdAgreementFragment(fragment);
        }

        /**
         * The font, then the presenter, then the shared input field helper.
         */
        private RalmefenIdAgreementFragment injectRalmefenIdAgreementFragment(RalmefenIdAgreementFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            RalmefenIdAgreementFragment_MembersInjector.injectPresenter(instance, getRalmefenIdAgreementPresenter());
            RalmefenIdAgreementFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
            return instance;
        }
    }

    /**
     * Verification-code subcomponent; the model takes the flow model, GwApi and the two
     * schedulers.
     */
    private final class VerificationCodeFragmentSubcomponentImpl implements FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent {
        private VerificationCodeFragmentSubcomponentImpl(VerificationCodeFragmentSubcomponentBuilder builder) {
        }

        private VerificationCodeModel getVerificationCodeModel() {
            return new VerificationCodeModel(ralmefenIdFlowModelProvider.get(), provideGwApiProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private VerificationCodePresenter getVerificationCodePresenter() {
            return new VerificationCodePresenter(getVerificationCodeModel());
        }

        @Override
        public void inject(VerificationCodeFragment fragment) {
            injectVerificationCodeFragment(fragment);
        }

        /**
         * Font first, then presenter, matching the other Ralmefen ID screens.
         */
        private VerificationCodeFragment injectVerificationCodeFragment(VerificationCodeFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            VerificationCodeFragment_MembersInjector.injectPresenter(instance, getVerificationCodePresenter());
            return instance;
        }
    }

    /**
     * Terms subcomponent; same four model inputs as learn-more and privacy policy.
     */
    private final class TermsFragmentSubcomponentImpl implements FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent {
        private TermsFragmentSubcomponentImpl(TermsFragmentSubcomponentBuilder builder) {
        }

        /**
         * RaApi plus language code, so the text requested follows the language read when the code
         * was first computed.
         */
        private TermsModel getTermsModel() {
            return new TermsModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private TermsPresenter getTermsPresenter() {
            return new TermsPresenter(getTermsModel());
        }

        @Override
        public void inject(TermsFragment fragment) {
            injectTermsFragment(fragment);
        }

        /**
         * Sets the Ralmefen ID base typeface before the presenter.
         */
        private TermsFragment injectTermsFragment(TermsFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            TermsFragment_MembersInjector.injectPresenter(instance, getTermsPresenter());
            return instance;
        }
    }

    /**
     * Privacy-policy subcomponent, wired exactly like the terms one.
     */
    private final class PrivacyPolicyFragmentSubcomponentImpl implements FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent {
        private PrivacyPolicyFragmentSubcomponentImpl(PrivacyPolicyFragmentSubcomponentBuilder builder) {
        }

        /**
         * RaApi, language code, cached then main scheduler.
         */
        private PrivacyPolicyModel getPrivacyPolicyModel() {
            return new PrivacyPolicyModel(provideRaApiProvider.get(), provideCurrentLanguageCodeProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get());
        }

        private PrivacyPolicyPresenter getPrivacyPolicyPresenter() {
            return new PrivacyPolicyPresenter(getPrivacyPolicyModel());
        }

        @Override
        public void inject(PrivacyPolicyFragment fragment) {
            injectPrivacyPolicyFragment(fragment);
        }

        private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            PrivacyPolicyFragment_MembersInjector.injectPresenter(instance, getPrivacyPolicyPresenter());
            return instance;
        }
    }

    /**
     * New Ralmefen ID subcomponent; its model pairs the flow model with the shared password
     * validator.
     */
    private final class NewRalmefenIdFragmentSubcomponentImpl implements FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent {
        private NewRalmefenIdFragmentSubcomponentImpl(NewRalmefenIdFragmentSubcomponentBuilder builder) {
        }

        private NewRalmefenIdModel getNewRalmefenIdModel() {
            return new NewRalmefenIdModel(ralmefenIdFlowModelProvider.get(), providePasswordValidatorProvider.get());
        }

        private NewRalmefenIdPresenter getNewRalmefenIdPresenter() {
            return new NewRalmefenIdPresenter(getNewRalmefenIdModel());
        }

        @Override
        public void inject(NewRalmefenIdFragment fragment) {
            injectNewRalmefenIdFragment(fragment);
        }

        /**
         * Font, then presenter.
         */
        private NewRalmefenIdFragment injectNewRalmefenIdFragment(NewRalmefenIdFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            NewRalmefenIdFragment_MembersInjector.injectPresenter(instance, getNewRalmefenIdPresenter());
            return instance;
        }
    }

    /**
     * Login subcomponent. The presenter is created through its factory with no arguments, and the
     * model is set afterwards.
     */
    private final class RalmefenIdLoginFragmentSubcomponentImpl implements FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent {
        private RalmefenIdLoginFragmentSubcomponentImpl(RalmefenIdLoginFragmentSubcomponentBuilder builder) {
        }

        /**
         * The debug flag is read by calling applicationModule directly, which relies on
         * initialize2 having copied the module field.
         */
        private RalmefenIdLoginModel getRalmefenIdLoginModel() {
            return new RalmefenIdLoginModel(provideGwApiProvider.get(), provideOAuthServiceProvider.get(), provideApplicationSchedulerCachedProvider.get(), provideApplicationSchedulerMainProvider.get(), ralmefenIdFlowModelProvider.get(), applicationModule.provideDebug());
        }

        /**
         * A no-argument presenter, filled by injectRalmefenIdLoginPresenter before it is returned.
         */
        private RalmefenIdLoginPresenter getRalmefenIdLoginPresenter() {
            return injectRalmefenIdLoginPresenter(RalmefenIdLoginPresenter_Factory.newRalmefenIdLoginPresenter());
        }

        @Override
        public void inject(RalmefenIdLoginFragment fragment) {
            injectRalmefenIdLoginFragment(fragment);
        }

        /**
         * Sets the model field after construction, so the model is absent during the presenter's
         * constructor.
         */
        private RalmefenIdLoginPresenter injectRalmefenIdLoginPresenter(RalmefenIdLoginPresenter instance) {
            RalmefenIdLoginPresenter_MembersInjector.injectModel(instance, getRalmefenIdLoginModel());
            return instance;
        }

        /**
         * The presenter is fully populated, model included, before it is handed to the fragment.
         * Reordering these lines does not change that, because getRalmefenIdLoginPresenter()
         * completes model injection first.
         */
        private RalmefenIdLoginFragment injectRalmefenIdLoginFragment(RalmefenIdLoginFragment instance) {
            RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, provideRobotoLightProvider.get());
            RalmefenIdLoginFragment_MembersInjector.injectPresenter(instance, getRalmefenIdLoginPresenter());
            RalmefenIdLoginFragment_MembersInjector.injectFieldHelper(instance, provideInputFieldHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the agreement subcomponent.
     */
    private final class RalmefenIdAgreementFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder {
        private RalmefenIdAgreementFragment seedInstance;

        @Override
        public FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(RalmefenIdAgreementFragment.class.getCanonicalName() + " must be set");
            }
            return new RalmefenIdAgreementFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RalmefenIdAgreementFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the verification-code subcomponent.
     */
    private final class VerificationCodeFragmentSubcomponentBuilder extends FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder {
        private VerificationCodeFragment seedInstance;

        @Override
        public FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(VerificationCodeFragment.class.getCanonicalName() + " must be set");
            }
            return new VerificationCodeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerificationCodeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the terms subcomponent.
     */
    private final class TermsFragmentSubcomponentBuilder extends FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder {
        private TermsFragment seedInstance;

        @Override
        public FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(TermsFragment.class.getCanonicalName() + " must be set");
            }
            return new TermsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TermsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the privacy-policy subcomponent.
     */
    private final class PrivacyPolicyFragmentSubcomponentBuilder extends FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.Builder {
        private PrivacyPolicyFragment seedInstance;

        @Override
        public FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(PrivacyPolicyFragment.class.getCanonicalName() + " must be set");
            }
            return new PrivacyPolicyFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PrivacyPolicyFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the new Ralmefen ID subcomponent.
     */
    private final class NewRalmefenIdFragmentSubcomponentBuilder extends FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.Builder {
        private NewRalmefenIdFragment seedInstance;

        @Override
        public FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(NewRalmefenIdFragment.class.getCanonicalName() + " must be set");
            }
            return new NewRalmefenIdFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewRalmefenIdFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the login subcomponent.
     */
    private final class RalmefenIdLoginFragmentSubcomponentBuilder extends FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder {
        private RalmefenIdLoginFragment seedInstance;

        @Override
        public FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(RalmefenIdLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new RalmefenIdLoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RalmefenIdLoginFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

  /**
   * Builder for the MainActivity subcomponent; the seed rules match the fragment builders.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_BindMainActivity$app_productionRelease
          .MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * MainActivity subcomponent; it creates nothing itself except a ToolbarManagementService and the
   * permission list.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets fifteen members declared by the ApplicationFlowActivity base first, then ten of
     * MainActivity's own. All come from scoped providers except GwApi, passed lazily, and the
     * toolbar service and permission list, made anew on each injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ApplicationFlowActivity_MembersInjector.injectOAuthService(
          instance, provideOAuthServiceProvider.get());
      ApplicationFlowActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      ApplicationFlowActivity_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      ApplicationFlowActivity_MembersInjector.injectApplicationFlowManager(
          instance, applicationFlowManagerProvider.get());
      // The flow model injected here is the RalmefenIdFlowModel, the one the sign-in screen models
      // also share.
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
      // Lazy GwApi, so creating MainActivity does not build the second HTTP client.
      MainActivity_MembersInjector.injectGwApi(instance, DoubleCheck.lazy(provideGwApiProvider));
      MainActivity_MembersInjector.injectMainViewConfigurationResolver(
          instance, mainViewConfigurationResolverProvider.get());
      MainActivity_MembersInjector.injectToolbarManagementService(
          instance, getToolbarManagementService());
      // Calls the module method directly through the factory's proxy, so the permission list is
      // produced again on every injection.
      MainActivity_MembersInjector.injectRequiredPermissions(
          instance,
          ApplicationModule_ProvideRequiredPermissionsFactory.proxyProvideRequiredPermissions(
              applicationModule));
      // The cloud log subject is the same on/off subject that CloudCachedTree, TreeProvider and
      // UserHelper hold.
      MainActivity_MembersInjector.injectCloudLogSubject(
          instance, provideCloudCachedTreeTurnOnOffSubjectProvider.get());
      MainActivity_MembersInjector.injectHardwareInfoDao(instance, hardwareInfoDaoProvider.get());
      MainActivity_MembersInjector.injectLogsStatusDao(instance, logsStatusDaoProvider.get());
      MainActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * A new ToolbarManagementService per injection, all sharing the scoped typeface.
     */
    private ToolbarManagementService getToolbarManagementService() {
      return new ToolbarManagementService(provideRobotoLightProvider.get());
    }
  }

  /**
   * Builder for the call preview subcomponent.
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

  /**
   * Call preview subcomponent; each injection builds a new model, presenter and MjpegStreamLoader.
   */
  private final class CallPreviewActivitySubcomponentImpl
      implements ActivityBindingModule_BindCallPreviewActivity$app_productionRelease
      .CallPreviewActivitySubcomponent {
    private CallPreviewActivitySubcomponentImpl(CallPreviewActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CallPreviewActivity activity) {
      injectCallPreviewActivity(activity);
    }

    /**
     * The presenter is set before the image loader; the presenter's construction can build the SIP
     * and connection stacks.
     */
    private CallPreviewActivity injectCallPreviewActivity(CallPreviewActivity instance) {
      CallPreviewActivity_MembersInjector.injectPresenter(instance, getCallPreviewPresenter());
      CallPreviewActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Twelve model arguments, all shared scoped objects except the MjpegStreamLoader, which is
     * created here over the shared web-socket OkHttpClient.
     */
    private CallPreviewModel getCallPreviewModel() {
      return new CallPreviewModel(
          sipCallManagerProvider.get(),
          connectionManagerProvider.get(),
          localConnectionWatchdogProvider.get(),
          sipConnectionWatchdogProvider.get(),
          provideRxSnappyDbStorageProvider.get(),
          cacheServiceProvider.get(),
          new MjpegStreamLoader(provideWebSocketProvider.get()),
          sipEventBusProvider.get(),
          sipCallStateManagerProvider.get(),
          hardwareInfoDaoProvider.get(),
          connectionStatusWatchdogProvider.get(),
          phoneCallStateWatchdogProvider.get());
    }

    /**
     * The presenter adds the notification service, both watchdog managers, the analytic subject,
     * the config-change case and the ringtone service to the new model.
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
   * Collects module instances before construction. Its fields are read only by initialize and
   * initialize2, through the builder passed to the constructor.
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

    /**
     * Private, so the builder is obtained only through DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Like every setter here, it rejects null with NullPointerException and returns the builder
     * for chaining; calling it twice keeps the last module.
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

    /**
     * Required: build() fails without it, because the storage chain has no default module.
     */
    public Builder snappyDbStorageModule(SnappyDbStorageModule snappyDbStorageModule) {
      this.snappyDbStorageModule = Preconditions.checkNotNull(snappyDbStorageModule);
      return this;
    }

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
     * Only applicationModule and snappyDbStorageModule are mandatory; the twelve other modules
     * fall back to a no-argument instance. The defaults are filled in before the constructor runs,
     * so initialize never reads a null module.
     */
    public ApplicationComponent build() {
      // Checked first; a missing application module stops the build before any default module is
      // created.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (snappyDbStorageModule == null) {
        throw new IllegalStateException(
            SnappyDbStorageModule.class.getCanonicalName() + " must be set");
      }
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
      // The constructor immediately runs both initialize methods against this builder.
      return new DaggerApplicationComponent(this);
    }
  }
}
