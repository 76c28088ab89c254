/*
 * Assembles a ConnectionManager from four collaborators: the local connection, the remote
 * connection, the watchdog for the local connection and the ImageLoader. The factory holds
 * providers, not instances, so nothing is resolved until get runs. Each get then builds a new
 * manager from whatever the providers return at that moment.
 */
package com.ralmefen.intercom.connection;

import com.ralmefen.intercom.connection.local.LocalConnection;
import com.ralmefen.intercom.connection.remote.RemoteConnection;
import com.ralmefen.intercom.image.ImageLoader;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<LocalConnection> localProvider;

  private final Provider<RemoteConnection> remoteProvider;

  private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ConnectionManager_Factory(Provider<LocalConnection> localProvider,
      Provider<RemoteConnection> remoteProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ConnectionManager get() {
    // The four providers are queried left to right in the order the constructor expects. Each
    // query may build that dependency's own chain of objects before the next query starts.
    return new ConnectionManager(localProvider.get(), remoteProvider.get(), localConnectionWatchdogProvider.get(), imageLoaderProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<LocalConnection> localProvider,
      Provider<RemoteConnection> remoteProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Like the constructor, create only stores the providers and calls none of them.
    return new ConnectionManager_Factory(localProvider, remoteProvider, localConnectionWatchdogProvider, imageLoaderProvider);
  }
}
