/*
 * Fills the two injectable fields of a GroupListFragment: a Typeface and a GroupListPresenter.
 * injectMembers takes one value from each provider per call and passes it to a static setter, so
 * code outside this injector can call the same setters.
 */
package com.ralmefen.intercom.ui.group_list;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<GroupListPresenter> presenterProvider;

  public GroupListFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<GroupListPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupListFragment> create(Provider<Typeface> robotoLightProvider,
      Provider<GroupListPresenter> presenterProvider) {
    return new GroupListFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // The Typeface goes through the setter owned by ApplicationWizardFragment_MembersInjector, and
    // it is set before the presenter; both providers are asked again on every injection.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A single field write with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(GroupListFragment instance, GroupListPresenter presenter) {
    instance.presenter = presenter;
  }
}
