/*
 * Builds an ApplicationFlowManager from a UserManager and a GroupDao, fetching both from their
 * providers at each get call and keeping no instance of its own.
 */
package com.ralmefen.intercom.ui.flow;

import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationFlowManager_Factory implements Factory<ApplicationFlowManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupDao> groupDaoProvider;

  public ApplicationFlowManager_Factory(Provider<UserManager> userManagerProvider,
      Provider<GroupDao> groupDaoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.groupDaoProvider = groupDaoProvider;
  }

  @Override
  public ApplicationFlowManager get() {
    // The providers are queried in constructor order, user manager first; whether repeated calls
    // share a UserManager or GroupDao is decided by those providers, not here.
    return new ApplicationFlowManager(userManagerProvider.get(), groupDaoProvider.get());
  }

  public static ApplicationFlowManager_Factory create(Provider<UserManager> userManagerProvider,
      Provider<GroupDao> groupDaoProvider) {
    return new ApplicationFlowManager_Factory(userManagerProvider, groupDaoProvider);
  }
}
