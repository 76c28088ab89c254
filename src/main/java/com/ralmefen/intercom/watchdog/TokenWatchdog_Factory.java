/*
 * Creates a TokenWatchdog from ConnectionManager and UserManager providers, both resolved only
 * when get() is called. Each call returns a new watchdog.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenWatchdog_Factory implements Factory<TokenWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public TokenWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TokenWatchdog get() {
    // The ConnectionManager is resolved before the UserManager. These instances are shared with
    // the other watchdogs that use them only if the bindings are scoped.
    return new TokenWatchdog(connectionManagerProvider.get(), userManagerProvider.get());
  }

  /**
   * Forwards the two providers unchanged to the constructor.
   */
  public static TokenWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new TokenWatchdog_Factory(connectionManagerProvider, userManagerProvider);
  }
}
