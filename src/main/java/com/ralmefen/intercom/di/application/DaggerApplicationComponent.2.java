package com.ralmefen.intercom.di.application;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.ralmefen.cloudcommunication.UserAgent;
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment;
import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment;
import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment;
import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment;
import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment;
import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment;
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment;
import com.ralmefen.intercom.connection.remote.RemoteConnection;
import com.ralmefen.intercom.connection.remote.RemoteConnectionAnalyticsCase;
import com.ralmefen.intercom.connection.remote.RemoteGroupConnection;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindCallPreviewActivity$app_productionRelease;
import com.ralmefen.intercom.di.activity.ActivityBindingModule_BindMainActivity$app_productionRelease;
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory;
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule_ProvideSipTlsCertificatePathFactory;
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
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog;
import com.ralmefen.intercom.logger.info.StartInfo;
import com.ralmefen.intercom.logger.info.UserInfo;
import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.sip.SipCallManager;
import com.ralmefen.intercom.sip.SipCallStateManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.sip.SipHelper;
import com.ralmefen.intercom.storage.StorageHelper;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao;
import com.ralmefen.intercom.storage.dao.SipUserDataDao_Factory;
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository;
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity;
import com.ralmefen.intercom.ui.dashboard.DashboardFragment;
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment;
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment;
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment;
import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment;
import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment;
import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment;
import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment;
import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment;
import com.ralmefen.intercom.ui.fti.pin.PinFragment;
import com.ralmefen.intercom.ui.fti.summary.SummaryFragment;
import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment;
import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment;
import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment;
import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment;
import com.ralmefen.intercom.ui.group_list.GroupListFragment;
import com.ralmefen.intercom.ui.local_access.LocalAccessFragment;
import com.ralmefen.intercom.ui.main.MainActivity;
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment;
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment;
import com.ralmefen.intercom.watchdog.RemoteMasterWatchdog;
import com.ralmefen.intercom.watchdog.ScreenshotSourceWatchdog;
import com.ralmefen.intercom.watchdog.ScreenshotsSessionWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.intercom.watchdog.TokenWatchdog;
import com.ralmefen.intercom.watchdog.WatchdogManager;
import com.ralmefen.restapi.GwApi;
import com.ralmefen.sip.SipClient;
import com.ralmefen.sip.model.SipConfig;
import com.ralmefen.sipintegration.RxSipClient;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;
import com.ralmefen.snappydb.storage.SnappyDbStorage;
import com.ralmefen.stomp.RxStomp_Factory;
import com.ralmefen.stomp.Stomp_Factory;
import com.snappydb.DB;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-wide component holding one provider per binding. Activities and support fragments
 * are injected through the two dispatching injectors built from the maps below.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Kept so that values read straight from the module, such as the staging flag, are fetched at
     * call time rather than through a provider.
     */
    private ApplicationModule applicationModule;

    private Provider<GwApi> provideGwApiProvider;

    private ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory provideWsAcceptAllCertificatesProvider;

    private Provider<OkHttpClient> provideWebSocketProvider;

    private Provider<DB> provideSnappyDbProvider;

    private Provider<SnappyDbStorage> provideSnappyDbStorageProvider;

    private Provider<RxSnappyDbStorage> provideRxSnappyDbStorageProvider;

    private Provider<ReceiveCaseLog> receiveCaseLogProvider;

    private Provider<StartInfo> startInfoProvider;

    private Provider<RemoteConnection> remoteConnectionProvider;

    private Provider<ScreenshotsSessionWatchdog> screenshotsSessionWatchdogProvider;

    private Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

    private Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider;

    private Provider<ScreenshotSourceWatchdog> screenshotSourceWatchdogProvider;

    private Provider<WatchdogManager> watchdogManagerProvider;

    private Provider<TreeProvider> provideTreeProvider;

    private Provider<RemoteGroupConnection> remoteGroupConnectionProvider;

    private Provider<RemoteConnectionAnalyticsCase> remoteConnectionAnalyticsCaseProvider;

    private Provider<SipEventBus> sipEventBusProvider;

    private Provider<UserManager> userManagerProvider;

    private RxStomp_Factory rxStompProvider;

    private Stomp_Factory stompProvider;

    private Provider<UserHelper> userHelperProvider;

    private Provider<UserInfo> userInfoProvider;

    private Provider<TokenWatchdog> tokenWatchdogProvider;

    private Provider<SipCallManager> sipCallManagerProvider;

    /**
     * Each subcomponent builder provider below must be put into one of the two class-keyed maps. A
     * builder that no map entry points to cannot be reached by the dispatching injectors.
     */
    private Provider<FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.Builder> applicationLogOutDialogFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.Builder> applicationLoginErrorDialogFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.Builder> bluetoothFragmentSubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent.Builder> callPreviewActivitySubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.Builder> connectionTypeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.Builder> deviceListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.Builder> ethernetManualFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.Builder> ralmefenIdAgreementFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.Builder> ralmefenIdLoginFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.Builder> ralmefenIdPasswordFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.Builder> groupListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.Builder> groupNameFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.Builder> learnMoreFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.Builder> localAccessFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.Builder> localPasswordFragmentSubcomponentBuilderProvider;

    private Provider<ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.Builder> navigationHeaderFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.Builder> newRalmefenIdFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent.Builder> pinFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.Builder> privacyPolicyFragmentSubcomponentBuilderProvider;

    private ApplicationSipModule_ProvideSipTlsCertificatePathFactory provideSipTlsCertificatePathProvider;

    private Provider<String> provideSipUserAgentProvider;

    private Provider<UserAgent> provideUserAgentProvider;

    private Provider<RxSipClient> providesRxSipClientProvider;

    private Provider<SipClient> providesSipClientProvider;

    private Provider<SipConfig> proviesSipCertConfigProvider;

    private Provider<ScreenshotSessionCacheDao> screenshotSessionCacheDaoProvider;

    private Provider<ScreenshotSessionCacheKeysDao> screenshotSessionCacheKeysDaoProvider;

    private Provider<ScreenshotSessionRepository> screenshotSessionRepositoryProvider;

    private Provider<SipCallStateManager> sipCallStateManagerProvider;

    private Provider<SipHelper> sipHelperProvider;

    private SipUserDataDao_Factory sipUserDataDaoProvider;

    private Provider<StorageHelper> storageHelperProvider;

    private Provider<FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.Builder> summaryFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.Builder> supportLogSettingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.Builder> termsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.Builder> userProfileFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.Builder> verificationCodeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.Builder> wiFiListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.Builder> wiFiManualFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.Builder> wiFiPasswordFragmentSubcomponentBuilderProvider;

    /**
     * Reachable only through Builder. Both initializers run before the instance is returned, so
     * every getter sees the provider fields as these calls leave them. Keep the getters out of the
     * initializers' path.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Sole way to obtain a component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector, and a new backing map, on every call. Callers that
     * want a single injector must keep the returned one themselves.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The raw Provider casts are needed because a Provider of a concrete subcomponent builder is
     * not a Provider of AndroidInjector.Factory under Java's invariant generics. The argument 2 is
     * the expected entry count and should match the number of put calls, here MainActivity and
     * CallPreviewActivity. Lookup is by the exact runtime class, so a subclass of either activity
     * has no entry of its own, and injecting any activity not listed here fails.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return (Map) MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2).put(MainActivity.class, ((Provider) this.mainActivitySubcomponentBuilderProvider)).put(CallPreviewActivity.class, ((Provider) this.callPreviewActivitySubcomponentBuilderProvider)).build();
    }

    /**
     * Same pattern as the activity injector but keyed by the support library Fragment type. A
     * fragment extending the platform android.app.Fragment is never routed through this injector.
     * A fresh injector and map are built per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * The argument 27 is the expected entry count and equals the number of put calls. Adding or
     * removing a fragment means updating both the count and the entries.
     * SupportLogSettingsFragment is keyed to the builder from the CloudLogSettings binding, so the
     * key class and the binding name differ by design of the field type. Lookup uses the exact
     * runtime class, so a fragment not listed here, or a subclass of one listed, cannot be
     * injected this way.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        return (Map) MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(27).put(RalmefenIdLoginFragment.class, ((Provider) this.ralmefenIdLoginFragmentSubcomponentBuilderProvider)).put(NewRalmefenIdFragment.class, ((Provider) this.newRalmefenIdFragmentSubcomponentBuilderProvider)).put(PrivacyPolicyFragment.class, ((Provider) this.privacyPolicyFragmentSubcomponentBuilderProvider)).put(TermsFragment.class, ((Provider) this.termsFragmentSubcomponentBuilderProvider)).put(VerificationCodeFragment.class, ((Provider) this.verificationCodeFragmentSubcomponentBuilderProvider)).put(RalmefenIdAgreementFragment.class, ((Provider) this.ralmefenIdAgreementFragmentSubcomponentBuilderProvider)).put(LearnMoreFragment.class, ((Provider) this.learnMoreFragmentSubcomponentBuilderProvider)).put(RalmefenIdPasswordFragment.class, ((Provider) this.ralmefenIdPasswordFragmentSubcomponentBuilderProvider)).put(GroupListFragment.class, ((Provider) this.groupListFragmentSubcomponentBuilderProvider)).put(DashboardFragment.class, ((Provider) this.dashboardFragmentSubcomponentBuilderProvider)).put(LocalAccessFragment.class, ((Provider) this.localAccessFragmentSubcomponentBuilderProvider)).put(ApplicationLogOutDialogFragment.class, ((Provider) this.applicationLogOutDialogFragmentSubcomponentBuilderProvider)).put(NavigationHeaderFragment.class, ((Provider) this.navigationHeaderFragmentSubcomponentBuilderProvider)).put(SupportLogSettingsFragment.class, ((Provider) this.supportLogSettingsFragmentSubcomponentBuilderProvider)).put(ApplicationLoginErrorDialogFragment.class, ((Provider) this.applicationLoginErrorDialogFragmentSubcomponentBuilderProvider)).put(BluetoothFragment.class, ((Provider) this.bluetoothFragmentSubcomponentBuilderProvider)).put(UserProfileFragment.class, ((Provider) this.userProfileFragmentSubcomponentBuilderProvider)).put(GroupNameFragment.class, ((Provider) this.groupNameFragmentSubcomponentBuilderProvider)).put(DeviceListFragment.class, ((Provider) this.deviceListFragmentSubcomponentBuilderProvider)).put(ConnectionTypeFragment.class, ((Provider) this.connectionTypeFragmentSubcomponentBuilderProvider)).put(WiFiListFragment.class, ((Provider) this.wiFiListFragmentSubcomponentBuilderProvider)).put(EthernetManualFragment.class, ((Provider) this.ethernetManualFragmentSubcomponentBuilderProvider)).put(WiFiPasswordFragment.class, ((Provider) this.wiFiPasswordFragmentSubcomponentBuilderProvider)).put(WiFiManualFragment.class, ((Provider) this.wiFiManualFragmentSubcomponentBuilderProvider)).put(PinFragment.class, ((Provider) this.pinFragmentSubcomponentBuilderProvider)).put(LocalPasswordFragment.class, ((Provider) this.localPasswordFragmentSubcomponentBuilderProvider)).put(SummaryFragment.class, ((Provider) this.summaryFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * Returns a new FirebaseTokenHelper on every call. The storage provider is resolved
     * immediately. GwApi is wrapped in DoubleCheck.lazy, so its provider is not invoked until the
     * helper first calls get(), and at most once per Lazy after that. The staging flag is read
     * from the module at each call.
     */
    private FirebaseTokenHelper getFirebaseTokenHelper() {
        return new FirebaseTokenHelper(this.provideRxSnappyDbStorageProvider.get(), DoubleCheck.lazy(this.provideGwApiProvider), this.applicationModule.provideIsStaging());
    }

}
