/*
 * Wires a LocalPasswordFragment after construction. The roboto light Typeface goes in through the
 * base wizard-fragment injector, and the LocalPasswordPresenter is written straight into the
 * fragment's presenter field.
 */
package com.ralmefen.intercom.ui.fti.local_password;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPasswordFragment_MembersInjector
    implements MembersInjector<LocalPasswordFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<LocalPasswordPresenter> presenterProvider;

  public LocalPasswordFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider, Provider<LocalPasswordPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalPasswordFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<LocalPasswordPresenter> presenterProvider) {
    return new LocalPasswordFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocalPasswordFragment instance) {
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LocalPasswordFragment instance, LocalPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
