/*
 * Injects a RalmefenIdPasswordFragment in three steps: the inherited Typeface through the base
 * injector's helper, then the presenter, then the input field helper. The providers are kept from
 * construction and queried on every injectMembers call, so a recreated fragment gets whatever
 * instances the providers hand out at that moment.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ui.component.input.InputFieldHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a RalmefenIdPasswordFragment: the inherited robotoLight plus its own presenter
 * and fieldHelper.
 */
public final class RalmefenIdPasswordFragment_MembersInjector implements MembersInjector<RalmefenIdPasswordFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<RalmefenIdPasswordPresenter> presenterProvider;

  private final Provider<InputFieldHelper> fieldHelperProvider;

  public RalmefenIdPasswordFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider,
      Provider<RalmefenIdPasswordPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
    this.fieldHelperProvider = fieldHelperProvider;
  }

  public static MembersInjector<RalmefenIdPasswordFragment> create(
      Provider<Typeface> robotoLightProvider,
      Provider<RalmefenIdPasswordPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    return new RalmefenIdPasswordFragment_MembersInjector(
        robotoLightProvider, presenterProvider, fieldHelperProvider);
  }

  @Override
  public void injectMembers(RalmefenIdPasswordFragment instance) {
    // Each provider's get() runs just before its own assignment, so an exception from a later
    // provider leaves the earlier fields already set.
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFieldHelper(instance, fieldHelperProvider.get());
  }

  public static void injectPresenter(
      RalmefenIdPasswordFragment instance, RalmefenIdPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Being static, it can set this one field on any instance without building an injector; the
   * field is assigned directly, so it must not be private.
   */
  public static void injectFieldHelper(
      RalmefenIdPasswordFragment instance, InputFieldHelper fieldHelper) {
    instance.fieldHelper = fieldHelper;
  }
}
