/*
 * Fills a UserProfileFragment's fields from two providers: injectMembers first passes a Typeface
 * to the wizard base fragment's injector, then hands a UserProfilePresenter to injectPresenter.
 * create is only a shortcut for the constructor.
 */
package com.ralmefen.intercom.ui.fti.user_profile;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<UserProfilePresenter> presenterProvider;

  public UserProfileFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<UserProfilePresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<UserProfilePresenter> presenterProvider) {
    return new UserProfileFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Both providers are queried again on every injectMembers call.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly, so that field must stay visible within this package; a
   * null presenter is stored as it is.
   */
  public static void injectPresenter(UserProfileFragment instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
