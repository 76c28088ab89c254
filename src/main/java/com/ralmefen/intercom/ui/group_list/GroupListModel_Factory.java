/*
 * Builds GroupListModel instances from three providers: a UserHelper, a GroupManager and a
 * ConnectionStatusWatchdog. The factory caches nothing, so each get() calls every provider once
 * and passes the results to the model's constructor.
 */
package com.ralmefen.intercom.ui.group_list;

import com.ralmefen.intercom.manage.UserHelper;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListModel_Factory implements Factory<GroupListModel> {
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<GroupManager> groupManagerProvider;

  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  public GroupListModel_Factory(Provider<UserHelper> userHelperProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    this.userHelperProvider = userHelperProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
  }

  @Override
  public GroupListModel get() {
    // The argument order follows the GroupListModel constructor: user helper, group manager, then
    // watchdog. The provider scoping decides whether these objects are shared or newly built.
    return new GroupListModel(userHelperProvider.get(), groupManagerProvider.get(), connectionStatusWatchdogProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static GroupListModel_Factory create(Provider<UserHelper> userHelperProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    return new GroupListModel_Factory(userHelperProvider, groupManagerProvider, connectionStatusWatchdogProvider);
  }
}
