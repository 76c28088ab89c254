/*
 * Fills the presenter field of a NavigationHeaderFragment from a Provider, so the fragment
 * receives its presenter after it already exists rather than through its constructor.
 */
package com.ralmefen.intercom.ui.navigation_header;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationHeaderFragment_MembersInjector implements MembersInjector<NavigationHeaderFragment> {
  private final Provider<NavigationHeaderPresenter> presenterProvider;

  public NavigationHeaderFragment_MembersInjector(Provider<NavigationHeaderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationHeaderFragment> create(Provider<NavigationHeaderPresenter> presenterProvider) {
    return new NavigationHeaderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationHeaderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationHeaderFragment instance,
      NavigationHeaderPresenter presenter) {
    // Direct field assignment requires presenter to stay non-private and visible to this package;
    // the static form lets a caller inject a presenter it already holds, without a provider.
    instance.presenter = presenter;
  }

}
