/*
 * Creates FirebaseWatchdog from a UserManager and a FirebaseTokenHelper, resolving both when get()
 * is called; create merely captures the providers.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper;
import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseWatchdog_Factory implements Factory<FirebaseWatchdog> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<FirebaseTokenHelper> tokenHelperProvider;

  public FirebaseWatchdog_Factory(Provider<UserManager> userManagerProvider,
      Provider<FirebaseTokenHelper> tokenHelperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  @Override
  public FirebaseWatchdog get() {
    // UserManager is looked up before the token helper; if the user manager provider throws, the
    // token helper is never requested.
    return new FirebaseWatchdog(userManagerProvider.get(), tokenHelperProvider.get());
  }

  public static FirebaseWatchdog_Factory create(Provider<UserManager> userManagerProvider,
      Provider<FirebaseTokenHelper> tokenHelperProvider) {
    return new FirebaseWatchdog_Factory(userManagerProvider, tokenHelperProvider);
  }
}
