/*
 * Follows the navigation header injector's pattern: sets the presenter field of a
 * SupportLogSettingsFragment from a provider once the fragment already exists.
 */
package com.ralmefen.intercom.ui.support_log_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportLogSettingsFragment_MembersInjector implements MembersInjector<SupportLogSettingsFragment> {
  private final Provider<SupportLogSettingsPresenter> presenterProvider;

  public SupportLogSettingsFragment_MembersInjector(Provider<SupportLogSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportLogSettingsFragment> create(Provider<SupportLogSettingsPresenter> presenterProvider) {
    return new SupportLogSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportLogSettingsFragment instance) {
    // A fresh provider lookup happens on every injectMembers call, so injecting the same fragment
    // twice replaces its presenter with whatever the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupportLogSettingsFragment instance,
      SupportLogSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

}
