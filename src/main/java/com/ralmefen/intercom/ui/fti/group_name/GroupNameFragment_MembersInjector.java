/*
 * Fills the injectable fields of a GroupNameFragment with a Typeface from one provider and a
 * GroupNamePresenter from another. injectMembers sets the typeface first, through the shared
 * wizard-fragment injector, and then assigns the presenter field directly, so one call wires both.
 */
package com.ralmefen.intercom.ui.fti.group_name;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupNameFragment_MembersInjector implements MembersInjector<GroupNameFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<GroupNamePresenter> presenterProvider;

  public GroupNameFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<GroupNamePresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupNameFragment> create(Provider<Typeface> robotoLightProvider,
      Provider<GroupNamePresenter> presenterProvider) {
    return new GroupNameFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupNameFragment instance) {
    // Each injection asks both providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return then.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GroupNameFragment instance, GroupNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
