/*
 * Injects a PinFragment's dependencies. The typeface field owned by the wizard-fragment base is
 * filled by delegating to that base's injector, and the PinPresenter is assigned to the fragment's
 * own presenter field.
 */
package com.ralmefen.intercom.ui.fti.pin;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<PinPresenter> presenterProvider;

  public PinFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider, Provider<PinPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<PinPresenter> presenterProvider) {
    return new PinFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must be reachable from this package. Passing
   * null simply leaves the field null.
   */
  public static void injectPresenter(
      PinFragment instance, PinPresenter presenter) {
    instance.presenter = presenter;
  }
}
