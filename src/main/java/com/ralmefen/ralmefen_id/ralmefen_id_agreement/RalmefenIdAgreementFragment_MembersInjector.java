/*
 * Fills the injectable fields of a RalmefenIdAgreementFragment with a Typeface, the agreement
 * presenter and an InputFieldHelper, each pulled from its provider at injection time. The Typeface
 * goes through the shared RalmefenIdFragment_MembersInjector helper. The presenter and field
 * helper are written directly to fields visible in this package. The static inject methods let a
 * component set a single field without building this injector.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement;

import android.graphics.Typeface;

import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment_MembersInjector;
import com.ralmefen.ui.component.input.InputFieldHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RalmefenIdAgreementFragment_MembersInjector
    implements MembersInjector<RalmefenIdAgreementFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<RalmefenIdAgreementPresenter> presenterProvider;

  private final Provider<InputFieldHelper> fieldHelperProvider;

  public RalmefenIdAgreementFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<RalmefenIdAgreementPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
    this.fieldHelperProvider = fieldHelperProvider;
  }

  public static MembersInjector<RalmefenIdAgreementFragment> create(
      Provider<Typeface> robotoLightProvider,
      Provider<RalmefenIdAgreementPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    return new RalmefenIdAgreementFragment_MembersInjector(robotoLightProvider, presenterProvider, fieldHelperProvider);
  }

  @Override
  public void injectMembers(RalmefenIdAgreementFragment instance) {
    // The shared Typeface field is set first, then the two fields declared for this fragment. Each
    // provider is called once per injectMembers, so injecting the same fragment again overwrites
    // all three.
    RalmefenIdFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFieldHelper(instance, fieldHelperProvider.get());
  }

  public static void injectPresenter(RalmefenIdAgreementFragment instance,
      RalmefenIdAgreementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFieldHelper(RalmefenIdAgreementFragment instance,
      InputFieldHelper fieldHelper) {
    instance.fieldHelper = fieldHelper;
  }
}
