/*
 * Fills a RalmefenIdLoginFragment with a Typeface, the login presenter and an InputFieldHelper,
 * taking each from its provider at the moment of injection. The Typeface is set through the shared
 * RalmefenIdFragment_MembersInjector. The two login-specific fields are assigned directly, which
 * works because they are reachable from this package. The static create and inject methods let a
 * component use the injector or set one field alone.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ui.component.input.InputFieldHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RalmefenIdLoginFragment_MembersInjector
    implements MembersInjector<RalmefenIdLoginFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<RalmefenIdLoginPresenter> presenterProvider;

  private final Provider<InputFieldHelper> fieldHelperProvider;

  public RalmefenIdLoginFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<RalmefenIdLoginPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
    this.fieldHelperProvider = fieldHelperProvider;
  }

  public static MembersInjector<RalmefenIdLoginFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<RalmefenIdLoginPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    return new RalmefenIdLoginFragment_MembersInjector(robotoLightProvider, presenterProvider, fieldHelperProvider);
  }

  @Override
  public void injectMembers(RalmefenIdLoginFragment instance) {
    // Each injectMembers call asks every provider again, so injecting a fragment twice replaces
    // all three fields with whatever the providers now return.
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFieldHelper(instance, fieldHelperProvider.get());
  }

  public static void injectPresenter(RalmefenIdLoginFragment instance,
      RalmefenIdLoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFieldHelper(RalmefenIdLoginFragment instance,
      InputFieldHelper fieldHelper) {
    instance.fieldHelper = fieldHelper;
  }
}
