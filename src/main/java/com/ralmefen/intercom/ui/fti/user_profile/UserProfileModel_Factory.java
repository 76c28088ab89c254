/*
 * Builds UserProfileModel instances on demand: each get call asks the FtiFlowModel provider for a
 * value and constructs a new model around it, and create only wraps the provider.
 */
package com.ralmefen.intercom.ui.fti.user_profile;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileModel_Factory implements Factory<UserProfileModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public UserProfileModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public UserProfileModel get() {
    return new UserProfileModel(ftiFlowModelProvider.get());
  }

  public static UserProfileModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new UserProfileModel_Factory(ftiFlowModelProvider);
  }
}
