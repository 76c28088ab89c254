/*
 * Produces AuthenticationRequestWatchdog instances from an OAuthService and a UserHelper, both
 * resolved when get() runs.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.intercom.manage.UserHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRequestWatchdog_Factory implements Factory<AuthenticationRequestWatchdog> {
  private final Provider<OAuthService> serviceProvider;

  private final Provider<UserHelper> userHelperProvider;

  public AuthenticationRequestWatchdog_Factory(Provider<OAuthService> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.userHelperProvider = userHelperProvider;
  }

  @Override
  public AuthenticationRequestWatchdog get() {
    // Each call constructs a new watchdog, so reuse of a single instance can only come from
    // whoever holds this factory; the OAuthService is resolved before the UserHelper, matching
    // constructor order.
    return new AuthenticationRequestWatchdog(serviceProvider.get(), userHelperProvider.get());
  }

  public static AuthenticationRequestWatchdog_Factory create(
      Provider<OAuthService> serviceProvider, Provider<UserHelper> userHelperProvider) {
    return new AuthenticationRequestWatchdog_Factory(serviceProvider, userHelperProvider);
  }
}
