/*
 * Builds CloudUserWatchdog from an OAuthService and a UserManager, resolving both providers on
 * every get() call; create only stores the providers and resolves nothing.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudUserWatchdog_Factory implements Factory<CloudUserWatchdog> {
  private final Provider<OAuthService> serviceProvider;

  private final Provider<UserManager> userManagerProvider;

  public CloudUserWatchdog_Factory(Provider<OAuthService> serviceProvider,
      Provider<UserManager> userManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CloudUserWatchdog get() {
    // OAuthService first, UserManager second, mirroring the constructor; the two types differ, so
    // swapping them would not compile.
    return new CloudUserWatchdog(serviceProvider.get(), userManagerProvider.get());
  }

  public static CloudUserWatchdog_Factory create(Provider<OAuthService> serviceProvider,
      Provider<UserManager> userManagerProvider) {
    return new CloudUserWatchdog_Factory(serviceProvider, userManagerProvider);
  }
}
