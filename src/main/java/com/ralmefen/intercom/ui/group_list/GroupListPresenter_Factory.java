/*
 * Builds a GroupListPresenter from a GroupListModel provider; each get() asks the provider again
 * and wraps whatever model it yields in a new presenter.
 */
package com.ralmefen.intercom.ui.group_list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  private final Provider<GroupListModel> modelProvider;

  public GroupListPresenter_Factory(Provider<GroupListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupListPresenter get() {
    return new GroupListPresenter(modelProvider.get());
  }

  public static GroupListPresenter_Factory create(Provider<GroupListModel> modelProvider) {
    return new GroupListPresenter_Factory(modelProvider);
  }
}
