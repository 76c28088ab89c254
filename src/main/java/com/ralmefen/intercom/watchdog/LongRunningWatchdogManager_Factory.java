/*
 * Assembles a LongRunningWatchdogManager from fifteen separately provided watchdogs. The
 * constructor and create only record the providers, and each get() resolves all fifteen in field
 * order and passes them to a new manager. Several of these watchdogs depend on one another through
 * their own factories in this package. LocalConnectionWatchdog and ScreenshotsSessionWatchdog both
 * take a ConnectionStatusWatchdog. SipConnectionWatchdog takes LocalConnectionWatchdog and
 * CurrentGroupWatchdog. So one get() here can request the same watchdog type several times, and
 * whether those requests return one shared object depends on how each binding is scoped.
 */
package com.ralmefen.intercom.watchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongRunningWatchdogManager_Factory implements Factory<LongRunningWatchdogManager> {
  /**
   * Requested directly here and also, indirectly, by the LocalConnectionWatchdog and
   * ScreenshotsSessionWatchdog factories during the same get().
   */
  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  /**
   * SipConnectionWatchdog's own factory pulls in LocalConnectionWatchdog, CurrentGroupWatchdog,
   * ConnectionManager and UserManager. Resolving this provider can therefore build a large part of
   * the graph before the later arguments are reached.
   */
  private final Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  private final Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider;

  private final Provider<ScreenshotSourceWatchdog> screenshotSourceWatchdogProvider;

  /**
   * ScreenshotsSessionWatchdog itself needs the ConnectionManagerWatchdog and
   * ConnectionStatusWatchdog that are also fields here. Unscoped bindings would give the manager
   * and the session watchdog different instances.
   */
  private final Provider<ScreenshotsSessionWatchdog> screenshotsSessionWatchdogProvider;

  private final Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;

  private final Provider<LocalMasterWatchdog> localMasterWatchdogProvider;

  private final Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider;

  /**
   * LocalConnectionWatchdog's factory also asks for a ConnectionStatusWatchdog, so this is another
   * place that type is requested.
   */
  private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private final Provider<TokenWatchdog> tokenWatchdogProvider;

  private final Provider<AgreementWatchdog> agreementWatchdogProvider;

  private final Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider;

  private final Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider;

  private final Provider<CaseLogWatchdog> caseLogWatchdogProvider;

  private final Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;

  /**
   * Stores all fifteen providers and calls none of them. A null provider is not checked here and
   * fails only when get() runs.
   */
  public LongRunningWatchdogManager_Factory(
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider,
      Provider<ScreenshotSourceWatchdog> screenshotSourceWatchdogProvider,
      Provider<ScreenshotsSessionWatchdog> screenshotsSessionWatchdogProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<LocalMasterWatchdog> localMasterWatchdogProvider,
      Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<TokenWatchdog> tokenWatchdogProvider,
      Provider<AgreementWatchdog> agreementWatchdogProvider,
      Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider,
      Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider,
      Provider<CaseLogWatchdog> caseLogWatchdogProvider,
      Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider) {
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
    this.sipConnectionWatchdogProvider = sipConnectionWatchdogProvider;
    this.connectionManagerWatchdogProvider = connectionManagerWatchdogProvider;
    this.screenshotSourceWatchdogProvider = screenshotSourceWatchdogProvider;
    this.screenshotsSessionWatchdogProvider = screenshotsSessionWatchdogProvider;
    this.currentGroupWatchdogProvider = currentGroupWatchdogProvider;
    this.localMasterWatchdogProvider = localMasterWatchdogProvider;
    this.remoteMasterWatchdogProvider = remoteMasterWatchdogProvider;
    this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
    this.tokenWatchdogProvider = tokenWatchdogProvider;
    this.agreementWatchdogProvider = agreementWatchdogProvider;
    this.authenticationRequestWatchdogProvider = authenticationRequestWatchdogProvider;
    this.cloudLogsWatchdogProvider = cloudLogsWatchdogProvider;
    this.caseLogWatchdogProvider = caseLogWatchdogProvider;
    this.phoneCallStateWatchdogProvider = phoneCallStateWatchdogProvider;
  }

  @Override
  public LongRunningWatchdogManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the same order as the
    // fields. If any provider throws, for example while building SipConnectionWatchdog's
    // dependencies, the later providers are never called and no manager is returned. The argument
    // order must match LongRunningWatchdogManager's constructor, which takes each watchdog as its
    // own parameter type.
    return new LongRunningWatchdogManager(connectionStatusWatchdogProvider.get(), sipConnectionWatchdogProvider.get(), connectionManagerWatchdogProvider.get(), screenshotSourceWatchdogProvider.get(), screenshotsSessionWatchdogProvider.get(), currentGroupWatchdogProvider.get(), localMasterWatchdogProvider.get(), remoteMasterWatchdogProvider.get(), localConnectionWatchdogProvider.get(), tokenWatchdogProvider.get(), agreementWatchdogProvider.get(), authenticationRequestWatchdogProvider.get(), cloudLogsWatchdogProvider.get(), caseLogWatchdogProvider.get(), phoneCallStateWatchdogProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the providers in the same fifteen-argument
   * order and stores them unchanged.
   */
  public static LongRunningWatchdogManager_Factory create(
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider,
      Provider<ScreenshotSourceWatchdog> screenshotSourceWatchdogProvider,
      Provider<ScreenshotsSessionWatchdog> screenshotsSessionWatchdogProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<LocalMasterWatchdog> localMasterWatchdogProvider,
      Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<TokenWatchdog> tokenWatchdogProvider,
      Provider<AgreementWatchdog> agreementWatchdogProvider,
      Provider<AuthenticationRequestWatchdog> authenticationRequestWatchdogProvider,
      Provider<CloudLogsWatchdog> cloudLogsWatchdogProvider,
      Provider<CaseLogWatchdog> caseLogWatchdogProvider,
      Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider) {
    return new LongRunningWatchdogManager_Factory(connectionStatusWatchdogProvider, sipConnectionWatchdogProvider, connectionManagerWatchdogProvider, screenshotSourceWatchdogProvider, screenshotsSessionWatchdogProvider, currentGroupWatchdogProvider, localMasterWatchdogProvider, remoteMasterWatchdogProvider, localConnectionWatchdogProvider, tokenWatchdogProvider, agreementWatchdogProvider, authenticationRequestWatchdogProvider, cloudLogsWatchdogProvider, caseLogWatchdogProvider, phoneCallStateWatchdogProvider);
  }
}
