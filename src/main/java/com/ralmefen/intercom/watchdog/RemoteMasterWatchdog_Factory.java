/*
 * Creates a RemoteMasterWatchdog from a ConnectionManager and a UserManager. Both providers are
 * resolved on each get() call, and a new watchdog is made each time.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMasterWatchdog_Factory implements Factory<RemoteMasterWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public RemoteMasterWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RemoteMasterWatchdog get() {
    // The ConnectionManager is resolved before the UserManager. Whether these two are shared with
    // other watchdogs depends on their binding scope.
    return new RemoteMasterWatchdog(connectionManagerProvider.get(), userManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static RemoteMasterWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new RemoteMasterWatchdog_Factory(connectionManagerProvider, userManagerProvider);
  }
}
