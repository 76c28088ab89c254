/*
 * Wires a ConnectionManagerWatchdog to a ConnectionManager, a UserManager, a Subject of Boolean
 * passed as remoteConnectionErrorSubject, and five other watchdogs from this package:
 * ConnectionStatusWatchdog, LocalConnectionWatchdog, CurrentGroupWatchdog, LocalMasterWatchdog and
 * RemoteMasterWatchdog. All eight providers are resolved together inside get(), so obtaining this
 * watchdog also resolves every nested watchdog at that moment. The static create method merely
 * stores the providers.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ConnectionManagerWatchdog_Factory implements Factory<ConnectionManagerWatchdog> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider;

  private final Provider<LocalMasterWatchdog> localMasterWatchdogProvider;

  private final Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider;

  private final Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider;

  /**
   * Stores providers only; nothing is resolved until get(), so constructing the factory has no
   * effect on its dependencies.
   */
  public ConnectionManagerWatchdog_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<LocalMasterWatchdog> localMasterWatchdogProvider,
      Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
    this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
    this.userManagerProvider = userManagerProvider;
    this.currentGroupWatchdogProvider = currentGroupWatchdogProvider;
    this.localMasterWatchdogProvider = localMasterWatchdogProvider;
    this.remoteMasterWatchdogProvider = remoteMasterWatchdogProvider;
    this.remoteConnectionErrorSubjectProvider = remoteConnectionErrorSubjectProvider;
  }

  @Override
  public ConnectionManagerWatchdog get() {
    // Providers are called left to right in constructor order: ConnectionManager, the status and
    // local-connection watchdogs, UserManager, the current-group, local-master and remote-master
    // watchdogs, and finally the subject; a provider that throws stops the later ones from being
    // resolved.
    return new ConnectionManagerWatchdog(connectionManagerProvider.get(), connectionStatusWatchdogProvider.get(), localConnectionWatchdogProvider.get(), userManagerProvider.get(), currentGroupWatchdogProvider.get(), localMasterWatchdogProvider.get(), remoteMasterWatchdogProvider.get(), remoteConnectionErrorSubjectProvider.get());
  }

  public static ConnectionManagerWatchdog_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CurrentGroupWatchdog> currentGroupWatchdogProvider,
      Provider<LocalMasterWatchdog> localMasterWatchdogProvider,
      Provider<RemoteMasterWatchdog> remoteMasterWatchdogProvider,
      Provider<Subject<Boolean>> remoteConnectionErrorSubjectProvider) {
    // Every provider type here is distinct, so a misordered argument is a compile error rather
    // than a silent swap.
    return new ConnectionManagerWatchdog_Factory(connectionManagerProvider, connectionStatusWatchdogProvider, localConnectionWatchdogProvider, userManagerProvider, currentGroupWatchdogProvider, localMasterWatchdogProvider, remoteMasterWatchdogProvider, remoteConnectionErrorSubjectProvider);
  }
}
