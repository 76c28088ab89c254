/*
 * Builds a SipConnectionWatchdog from fourteen dependencies for the injection framework. These
 * include the Android Context, the RxSipClient, two DAOs, a cache, SIP helpers and an event bus,
 * the notification and ringtone services, two other watchdogs, the connection and user managers,
 * and an RxJava Subject of AnalyticData. The constructor and create only store the providers. Each
 * get() resolves all of them left to right and creates a new watchdog. Resolving
 * LocalConnectionWatchdog here in turn resolves that watchdog's own five dependencies, including a
 * ConnectionStatusWatchdog, so one call can construct a sizeable part of the graph.
 */
package com.ralmefen.intercom.watchdog;

import android.content.Context;

import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.sip.SipHelper;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao;
import com.ralmefen.sipintegration.RxSipClient;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class SipConnectionWatchdog_Factory implements Factory<SipConnectionWatchdog> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSipClient> clientProvider;

  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<SipHelper> sipHelperProvider;

  private final Provider<SipEventBus> sipEventBusProvider;

  private final Provider<IncomingCallNotificationService> notificationServiceProvider;

  /**
   * Resolving this runs LocalConnectionWatchdog's factory, which needs the intercom finder,
   * GroupDao, UserManager, ConnectionStatusWatchdog and the local devices helper. GroupDao and
   * UserManager are requested again by the providers in this class.
   */
  private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  /**
   * Another watchdog dependency, also injected directly into LongRunningWatchdogManager. Sharing
   * one instance between the two depends on its binding scope.
   */
  private final Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The provider is tied to the parameterized type Subject<AnalyticData>, so a binding for exactly
   * that generic type must exist. A binding for a Subject of a different type, or for the raw
   * type, does not satisfy it. The watchdog receives the Subject itself, which can both emit and
   * observe analytic data.
   */
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<IncomingCallRingtoneService> ringtoneServiceProvider;

  /**
   * Stores all fourteen providers without calling any. Because they stay unresolved, a null or
   * failing provider is noticed only on the first get().
   */
  public SipConnectionWatchdog_Factory(Provider<Context> contextProvider,
      Provider<RxSipClient> clientProvider, Provider<GroupDao> groupDaoProvider,
      Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<SipHelper> sipHelperProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.incomingCallIdCachedDaoProvider = incomingCallIdCachedDaoProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.sipHelperProvider = sipHelperProvider;
    this.sipEventBusProvider = sipEventBusProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
    this.currentGroupWatchdogProvider = currentGroupWatchdogProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.ringtoneServiceProvider = ringtoneServiceProvider;
  }

  @Override
  public SipConnectionWatchdog get() {
    // Arguments are evaluated left to right, from the Context through the ringtone service. If any
    // provider throws, for example during LocalConnectionWatchdog's nested construction, the later
    // providers are skipped and no SipConnectionWatchdog is returned. Each parameter has a
    // distinct type, so the order must follow the constructor's parameter list exactly.
    return new SipConnectionWatchdog(contextProvider.get(), clientProvider.get(), groupDaoProvider.get(), incomingCallIdCachedDaoProvider.get(), cacheServiceProvider.get(), sipHelperProvider.get(), sipEventBusProvider.get(), notificationServiceProvider.get(), localConnectionWatchdogProvider.get(), currentGroupWatchdogProvider.get(), connectionManagerProvider.get(), userManagerProvider.get(), analyticSubjectProvider.get(), ringtoneServiceProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same fourteen providers in the same order
   * and forwards them unchanged.
   */
  public static SipConnectionWatchdog_Factory create(Provider<Context> contextProvider,
      Provider<RxSipClient> clientProvider, Provider<GroupDao> groupDaoProvider,
      Provider<IncomingCallIdCachedDao> incomingCallIdCachedDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<SipHelper> sipHelperProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    return new SipConnectionWatchdog_Factory(contextProvider, clientProvider, groupDaoProvider, incomingCallIdCachedDaoProvider, cacheServiceProvider, sipHelperProvider, sipEventBusProvider, notificationServiceProvider, localConnectionWatchdogProvider, currentGroupWatchdogProvider, connectionManagerProvider, userManagerProvider, analyticSubjectProvider, ringtoneServiceProvider);
  }
}
