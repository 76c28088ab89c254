/*
 * Supplies NavigationHeaderPresenter instances, resolving the model from its provider each time
 * get() is called and handing it to the presenter's constructor.
 */
package com.ralmefen.intercom.ui.navigation_header;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHeaderPresenter_Factory implements Factory<NavigationHeaderPresenter> {
  private final Provider<NavigationHeaderModel> modelProvider;

  public NavigationHeaderPresenter_Factory(Provider<NavigationHeaderModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public NavigationHeaderPresenter get() {
    // Whether two presenters share one model depends on how the model provider is bound, not on
    // this factory.
    return new NavigationHeaderPresenter(modelProvider.get());
  }

  public static NavigationHeaderPresenter_Factory create(
      Provider<NavigationHeaderModel> modelProvider) {
    return new NavigationHeaderPresenter_Factory(modelProvider);
  }
}
