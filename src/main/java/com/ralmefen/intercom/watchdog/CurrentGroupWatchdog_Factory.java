/*
 * Builds CurrentGroupWatchdog from a ConnectionManager, a UserManager and a GroupDao, the same
 * three types NavigationHeaderModel takes, though in a different order.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGroupWatchdog_Factory implements Factory<CurrentGroupWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Named daoProvider here but supplies the same GroupDao type that NavigationHeaderModel_Factory
   * calls groupDaoProvider.
   */
  private final Provider<GroupDao> daoProvider;

  public CurrentGroupWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> daoProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CurrentGroupWatchdog get() {
    // Providers are called in constructor order (connection manager, user manager, DAO), unlike
    // NavigationHeaderModel_Factory, which resolves the DAO first; each get() returns a new
    // watchdog.
    return new CurrentGroupWatchdog(connectionManagerProvider.get(), userManagerProvider.get(), daoProvider.get());
  }

  public static CurrentGroupWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> daoProvider) {
    return new CurrentGroupWatchdog_Factory(connectionManagerProvider, userManagerProvider, daoProvider);
  }
}
