/*
 * Builds a LocalMasterWatchdog for the injection framework. Five providers are stored at
 * construction and resolved only inside get(), which creates a new watchdog on every call. The
 * create method is a static shortcut for the constructor.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.restapi.MsStateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalMasterWatchdog_Factory implements Factory<LocalMasterWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupDao> daoProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<MsStateApi> msStateApiProvider;

  /**
   * Only keeps the provider references. Resolving them is deferred to get(), so the order in which
   * these dependencies become available does not matter until a watchdog is requested.
   */
  public LocalMasterWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> daoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<MsStateApi> msStateApiProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.daoProvider = daoProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.msStateApiProvider = msStateApiProvider;
  }

  @Override
  public LocalMasterWatchdog get() {
    // Calls each provider in argument order and passes the results positionally. The argument
    // order must match LocalMasterWatchdog's constructor, since each slot is matched by type. A
    // failing provider stops construction before the later ones are asked.
    return new LocalMasterWatchdog(connectionManagerProvider.get(), userManagerProvider.get(), daoProvider.get(), cacheServiceProvider.get(), msStateApiProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static LocalMasterWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> daoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<MsStateApi> msStateApiProvider) {
    return new LocalMasterWatchdog_Factory(connectionManagerProvider, userManagerProvider, daoProvider, cacheServiceProvider, msStateApiProvider);
  }
}
