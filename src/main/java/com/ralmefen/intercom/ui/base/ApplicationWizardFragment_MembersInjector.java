/*
 * Fills the robotoLight Typeface field of an ApplicationWizardFragment that already exists, taking
 * the value from a provider instead of a constructor argument.
 */
package com.ralmefen.intercom.ui.base;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationWizardFragment_MembersInjector implements MembersInjector<ApplicationWizardFragment> {
  private final Provider<Typeface> robotoLightProvider;

  public ApplicationWizardFragment_MembersInjector(Provider<Typeface> robotoLightProvider) {
    this.robotoLightProvider = robotoLightProvider;
  }

  public static MembersInjector<ApplicationWizardFragment> create(
      Provider<Typeface> robotoLightProvider) {
    return new ApplicationWizardFragment_MembersInjector(robotoLightProvider);
  }

  @Override
  public void injectMembers(ApplicationWizardFragment instance) {
    // Fragment code that reads robotoLight depends on this having run first.
    injectRobotoLight(instance, robotoLightProvider.get());
  }

  /**
   * The direct field write works only because robotoLight is not private; callers can use it to
   * set a chosen Typeface without a provider.
   */
  public static void injectRobotoLight(
      ApplicationWizardFragment instance, Typeface robotoLight) {
    instance.robotoLight = robotoLight;
  }
}
