/*
 * Builds a GroupNamePresenter around a GroupNameModel taken from the injected provider each time
 * get runs, and the static create method only forwards to the constructor.
 */
package com.ralmefen.intercom.ui.fti.group_name;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupNamePresenter_Factory implements Factory<GroupNamePresenter> {
  private final Provider<GroupNameModel> modelProvider;

  public GroupNamePresenter_Factory(Provider<GroupNameModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupNamePresenter get() {
    return new GroupNamePresenter(modelProvider.get());
  }

  public static GroupNamePresenter_Factory create(Provider<GroupNameModel> modelProvider) {
    return new GroupNamePresenter_Factory(modelProvider);
  }
}
