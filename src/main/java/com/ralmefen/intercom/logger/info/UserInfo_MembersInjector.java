/*
 * Fills the userManager field of an existing UserInfo. injectMembers pulls a UserManager from the
 * held provider, while the static injectUserManager lets callers such as UserInfo_Factory pass one
 * in directly.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.manage.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfo_MembersInjector implements MembersInjector<UserInfo> {
  private final Provider<UserManager> userManagerProvider;

  public UserInfo_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UserInfo> create(Provider<UserManager> userManagerProvider) {
    return new UserInfo_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(UserInfo instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(UserInfo instance, UserManager userManager) {
    // Writes straight to the field and overwrites any earlier value; a null argument is stored as
    // is.
    instance.userManager = userManager;
  }
}
