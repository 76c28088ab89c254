/*
 * Builds a ScreenshotsSessionWatchdog from two managers and two other watchdogs. All four
 * providers are kept unresolved until get(), which asks them in field order and creates a new
 * session watchdog on every call. Whether its ConnectionManagerWatchdog and
 * ConnectionStatusWatchdog are the same objects used elsewhere depends on how those bindings are
 * scoped.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotsSessionWatchdog_Factory implements Factory<ScreenshotsSessionWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Also a direct dependency of LongRunningWatchdogManager, so the same type is requested from two
   * places during that manager's construction.
   */
  private final Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider;

  /**
   * Also requested by LocalConnectionWatchdog's and LongRunningWatchdogManager's factories.
   */
  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  public ScreenshotsSessionWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.connectionManagerWatchdogProvider = connectionManagerWatchdogProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
  }

  @Override
  public ScreenshotsSessionWatchdog get() {
    // The providers are resolved left to right, which is the order of the constructor's
    // parameters. An exception from an earlier provider stops the later ones from being asked and
    // prevents construction.
    return new ScreenshotsSessionWatchdog(connectionManagerProvider.get(), userManagerProvider.get(), connectionManagerWatchdogProvider.get(), connectionStatusWatchdogProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor, with the same four-provider order.
   */
  public static ScreenshotsSessionWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ConnectionManagerWatchdog> connectionManagerWatchdogProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    return new ScreenshotsSessionWatchdog_Factory(connectionManagerProvider, userManagerProvider, connectionManagerWatchdogProvider, connectionStatusWatchdogProvider);
  }
}
