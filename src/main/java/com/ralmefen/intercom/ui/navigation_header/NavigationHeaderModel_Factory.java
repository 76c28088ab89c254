/*
 * Builds a NavigationHeaderModel by pulling a GroupDao, a ConnectionManager and a UserManager from
 * their providers on each get() call and passing them to the model's constructor. The static
 * create method only wraps the three providers, so no dependency is resolved until get() runs.
 */
package com.ralmefen.intercom.ui.navigation_header;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHeaderModel_Factory implements Factory<NavigationHeaderModel> {
  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public NavigationHeaderModel_Factory(Provider<GroupDao> groupDaoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.groupDaoProvider = groupDaoProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public NavigationHeaderModel get() {
    // Providers are asked in constructor parameter order, so reordering the model's constructor
    // arguments means changing this call to match.
    return new NavigationHeaderModel(groupDaoProvider.get(), connectionManagerProvider.get(), userManagerProvider.get());
  }

  public static NavigationHeaderModel_Factory create(Provider<GroupDao> groupDaoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new NavigationHeaderModel_Factory(groupDaoProvider, connectionManagerProvider, userManagerProvider);
  }
}
