/*
 * Builds a GroupNameModel on demand from the FtiFlowModel its provider supplies, and create is a
 * static shortcut for the constructor.
 */
package com.ralmefen.intercom.ui.fti.group_name;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupNameModel_Factory implements Factory<GroupNameModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public GroupNameModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public GroupNameModel get() {
    return new GroupNameModel(ftiFlowModelProvider.get());
  }

  public static GroupNameModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new GroupNameModel_Factory(ftiFlowModelProvider);
  }
}
