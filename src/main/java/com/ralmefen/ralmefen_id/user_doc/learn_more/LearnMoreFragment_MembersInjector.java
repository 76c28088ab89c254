/*
 * Injects a LearnMoreFragment: first the inherited Typeface through the base injector's static
 * helper, then its own presenter. Both providers are queried anew on every injectMembers call.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnMoreFragment_MembersInjector implements MembersInjector<LearnMoreFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<LearnMorePresenter> presenterProvider;

  public LearnMoreFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider, Provider<LearnMorePresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnMoreFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<LearnMorePresenter> presenterProvider) {
    return new LearnMoreFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearnMoreFragment instance) {
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly with no checks, so a null presenter is stored as given; being
   * static, it can be used without constructing this injector.
   */
  public static void injectPresenter(
      LearnMoreFragment instance, LearnMorePresenter presenter) {
    instance.presenter = presenter;
  }
}
