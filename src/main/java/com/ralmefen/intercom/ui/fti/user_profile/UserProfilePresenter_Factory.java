/*
 * Supplies UserProfilePresenter instances: get pulls a UserProfileModel from its provider and
 * passes it to a new presenter, so every call yields a distinct presenter even if the model
 * provider returns one shared model.
 */
package com.ralmefen.intercom.ui.fti.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final Provider<UserProfileModel> modelProvider;

  public UserProfilePresenter_Factory(Provider<UserProfileModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UserProfilePresenter get() {
    return new UserProfilePresenter(modelProvider.get());
  }

  public static UserProfilePresenter_Factory create(Provider<UserProfileModel> modelProvider) {
    return new UserProfilePresenter_Factory(modelProvider);
  }
}
