/*
 * Injects an EthernetManualFragment by setting its typeface and then its presenter, each taken
 * from a stored provider. The typeface goes through the base wizard fragment's static injector,
 * which keeps the inherited field handled in one place. The static injectPresenter lets the
 * presenter be set without the typeface step.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthernetManualFragment_MembersInjector implements MembersInjector<EthernetManualFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<EthernetManualPresenter> presenterProvider;

  public EthernetManualFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<EthernetManualPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthernetManualFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<EthernetManualPresenter> presenterProvider) {
    return new EthernetManualFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EthernetManualFragment instance) {
    // The base-class typeface comes first, then the screen's own presenter; the providers are
    // called anew on each injection.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    // No instance is kept between calls, so each injection takes a presenter from the provider
    // again.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EthernetManualFragment instance,
      EthernetManualPresenter presenter) {
    // Assigns the field directly, which relies on the field being visible from this package.
    instance.presenter = presenter;
  }
}
