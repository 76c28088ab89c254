/*
 * Builds UserInfo objects for Dagger. get first creates an instance with the no-argument
 * constructor. It then sets the instance's userManager field through UserInfo_MembersInjector, so
 * that field is filled only after construction.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.manage.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfo_Factory implements Factory<UserInfo> {
  private final Provider<UserManager> userManagerProvider;

  public UserInfo_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserInfo get() {
    UserInfo instance = newUserInfo();
    // The provider is asked once per get call, so each new UserInfo holds whatever UserManager the
    // provider yields at that moment.
    UserInfo_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static UserInfo_Factory create(Provider<UserManager> userManagerProvider) {
    return new UserInfo_Factory(userManagerProvider);
  }

  public static UserInfo newUserInfo() {
    return new UserInfo();
  }
}
