/*
 * Fills fifteen dependencies into an ApplicationFlowActivity after it exists: the OAuth service,
 * user manager and helper, the flow manager, two flow models, the orientation manager, the group
 * DAO, the SIP connection watchdog, the SIP event bus, the Bluetooth watchdog, and four Subjects
 * for agreement requests, analytics, log-out and login errors. injectMembers calls each provider
 * once and passes the result to a matching static setter that writes a field of the activity
 * directly. The setters are public static, so a single field can also be set by hand with any
 * ready value.
 */
package com.ralmefen.intercom.ui.flow;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.orientation.OrientationManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class ApplicationFlowActivity_MembersInjector implements MembersInjector<ApplicationFlowActivity> {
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

  // agreementRequestSubjectProvider, logOutSubjectProvider and loginErrorSubjectProvider share the
  // type Provider of Subject of Unit, so the compiler cannot tell them apart: swapping two of them
  // in the constructor or create call still compiles but routes one stream's events to the wrong
  // field.
  private final Provider<Subject<Unit>> agreementRequestSubjectProvider;

  // Carries AnalyticData values, unlike the three Unit Subjects, which only signal that something
  // happened.
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<Subject<Unit>> logOutSubjectProvider;

  private final Provider<Subject<Unit>> loginErrorSubjectProvider;

  // Stores the fifteen providers without calling any of them, so building the injector creates no
  // dependency; create uses the same parameter order, and every call site must keep it.
  public ApplicationFlowActivity_MembersInjector(Provider<OAuthService> oAuthServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<UserHelper> userHelperProvider,
      Provider<ApplicationFlowManager> applicationFlowManagerProvider,
      Provider<RalmefenIdFlowModel> flowModelProvider, Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<GroupDao> groupDaoProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Subject<Unit>> logOutSubjectProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider) {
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
  }

  // Delegates to the constructor with the arguments in the same order and returns the
  // MembersInjector interface, so callers depend only on injectMembers.
  public static MembersInjector<ApplicationFlowActivity> create(
      Provider<OAuthService> oAuthServiceProvider, Provider<UserManager> userManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ApplicationFlowManager> applicationFlowManagerProvider,
      Provider<RalmefenIdFlowModel> flowModelProvider, Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<GroupDao> groupDaoProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Subject<Unit>> logOutSubjectProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider) {
    return new ApplicationFlowActivity_MembersInjector(oAuthServiceProvider, userManagerProvider, userHelperProvider, applicationFlowManagerProvider, flowModelProvider, ftiFlowModelProvider, orientationManagerProvider, groupDaoProvider, sipConnectionWatchdogProvider, sipEventBusProvider, bluetoothWatchdogProvider, agreementRequestSubjectProvider, analyticSubjectProvider, logOutSubjectProvider, loginErrorSubjectProvider);
  }

  @Override
  public void injectMembers(ApplicationFlowActivity instance) {
    // Dependencies are resolved and assigned one at a time in this order, so if a provider throws,
    // fields set earlier stay assigned and later ones remain unset. The activity must not use any
    // of these fields until injectMembers has returned.
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
    injectApplicationFlowManager(instance, applicationFlowManagerProvider.get());
    injectFlowModel(instance, flowModelProvider.get());
    injectFtiFlowModel(instance, ftiFlowModelProvider.get());
    injectOrientationManager(instance, orientationManagerProvider.get());
    injectGroupDao(instance, groupDaoProvider.get());
    injectSipConnectionWatchdog(instance, sipConnectionWatchdogProvider.get());
    injectSipEventBus(instance, sipEventBusProvider.get());
    injectBluetoothWatchdog(instance, bluetoothWatchdogProvider.get());
    // These are three consecutive Subject of Unit fields, each taking its value from its own
    // provider; keeping each provider paired with its setter is what keeps the agreement-request,
    // log-out and login-error streams apart.
    injectAgreementRequestSubject(instance, agreementRequestSubjectProvider.get());
    injectAnalyticSubject(instance, analyticSubjectProvider.get());
    injectLogOutSubject(instance, logOutSubjectProvider.get());
    injectLoginErrorSubject(instance, loginErrorSubjectProvider.get());
  }

  public static void injectOAuthService(ApplicationFlowActivity instance,
      OAuthService oAuthService) {
    // Each setter is a plain field write with no check, so passing null leaves the field null. The
    // target fields must be visible to this package for these writes to compile.
    instance.oAuthService = oAuthService;
  }

  public static void injectUserManager(ApplicationFlowActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserHelper(ApplicationFlowActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectApplicationFlowManager(ApplicationFlowActivity instance,
      ApplicationFlowManager applicationFlowManager) {
    instance.applicationFlowManager = applicationFlowManager;
  }

  public static void injectFlowModel(ApplicationFlowActivity instance, RalmefenIdFlowModel flowModel) {
    // The field is named flowModel but holds a RalmefenIdFlowModel, distinct from the ftiFlowModel
    // set next.
    instance.flowModel = flowModel;
  }

  public static void injectFtiFlowModel(ApplicationFlowActivity instance, FtiFlowModel ftiFlowModel) {
    instance.ftiFlowModel = ftiFlowModel;
  }

  public static void injectOrientationManager(ApplicationFlowActivity instance,
      OrientationManager orientationManager) {
    instance.orientationManager = orientationManager;
  }

  public static void injectGroupDao(ApplicationFlowActivity instance, GroupDao groupDao) {
    instance.groupDao = groupDao;
  }

  public static void injectSipConnectionWatchdog(ApplicationFlowActivity instance,
      SipConnectionWatchdog sipConnectionWatchdog) {
    instance.sipConnectionWatchdog = sipConnectionWatchdog;
  }

  public static void injectSipEventBus(ApplicationFlowActivity instance, SipEventBus sipEventBus) {
    instance.sipEventBus = sipEventBus;
  }

  public static void injectBluetoothWatchdog(ApplicationFlowActivity instance,
      BluetoothWatchdog bluetoothWatchdog) {
    instance.bluetoothWatchdog = bluetoothWatchdog;
  }

  public static void injectAgreementRequestSubject(ApplicationFlowActivity instance,
      Subject<Unit> agreementRequestSubject) {
    // Assigns the Subject object itself, so the activity and any other holder of the same instance
    // see the same stream; whether other objects hold that instance depends on the provider's
    // binding.
    instance.agreementRequestSubject = agreementRequestSubject;
  }

  public static void injectAnalyticSubject(ApplicationFlowActivity instance,
      Subject<AnalyticData> analyticSubject) {
    instance.analyticSubject = analyticSubject;
  }

  public static void injectLogOutSubject(ApplicationFlowActivity instance,
      Subject<Unit> logOutSubject) {
    instance.logOutSubject = logOutSubject;
  }

  public static void injectLoginErrorSubject(ApplicationFlowActivity instance,
      Subject<Unit> loginErrorSubject) {
    // This is the last assignment made by injectMembers, so once this field is set, every other
    // injected field is already in place.
    instance.loginErrorSubject = loginErrorSubject;
  }
}
