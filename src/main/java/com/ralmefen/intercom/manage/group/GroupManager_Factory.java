/*
 * Creates GroupManager instances for Dagger. Each get call resolves five dependencies eagerly. The
 * GwApi is passed as a Dagger Lazy, so GroupManager obtains its API client only when it first asks
 * for it. Apart from that wrapper, the factory just keeps the six providers and forwards their
 * results in constructor order.
 */
package com.ralmefen.intercom.manage.group;

import com.ralmefen.intercom.connection.remote.RemoteConnection;
import com.ralmefen.intercom.sip.SipHelper;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.restapi.GwApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManager_Factory implements Factory<GroupManager> {
  private final Provider<GroupDao> daoProvider;

  private final Provider<GwApi> apiProvider;

  private final Provider<SipConnectionWatchdog> watchdogProvider;

  private final Provider<LongRunningWatchdogManager> watchdogManagerProvider;

  private final Provider<RemoteConnection> connectionProvider;

  private final Provider<SipHelper> sipHelperProvider;

  public GroupManager_Factory(Provider<GroupDao> daoProvider, Provider<GwApi> apiProvider,
      Provider<SipConnectionWatchdog> watchdogProvider,
      Provider<LongRunningWatchdogManager> watchdogManagerProvider,
      Provider<RemoteConnection> connectionProvider, Provider<SipHelper> sipHelperProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.watchdogProvider = watchdogProvider;
    this.watchdogManagerProvider = watchdogManagerProvider;
    this.connectionProvider = connectionProvider;
    this.sipHelperProvider = sipHelperProvider;
  }

  @Override
  public GroupManager get() {
    return new GroupManager(
        daoProvider.get(),
        DoubleCheck.lazy(apiProvider),
        watchdogProvider.get(),
        watchdogManagerProvider.get(),
        connectionProvider.get(),
        sipHelperProvider.get());
  }

  public static GroupManager_Factory create(Provider<GroupDao> daoProvider,
      Provider<GwApi> apiProvider, Provider<SipConnectionWatchdog> watchdogProvider,
      Provider<LongRunningWatchdogManager> watchdogManagerProvider,
      Provider<RemoteConnection> connectionProvider, Provider<SipHelper> sipHelperProvider) {
    // Only stores the providers; none of them is called until get runs.
    return new GroupManager_Factory(daoProvider, apiProvider, watchdogProvider, watchdogManagerProvider, connectionProvider, sipHelperProvider);
  }
}
