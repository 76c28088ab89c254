/*
 * Fills a WiFiManualFragment's fields from two providers: injectMembers sets a Typeface through
 * the wizard base fragment's injector, then a WifiManualPresenter through injectPresenter, which
 * can also be called alone with an existing presenter.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiManualFragment_MembersInjector implements MembersInjector<WiFiManualFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<WifiManualPresenter> presenterProvider;

  public WiFiManualFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<WifiManualPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WiFiManualFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<WifiManualPresenter> presenterProvider) {
    return new WiFiManualFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WiFiManualFragment instance) {
    // Providers are queried afresh on every injectMembers call, in the order font then presenter.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly, so it must not become private to the fragment.
   */
  public static void injectPresenter(WiFiManualFragment instance,
      WifiManualPresenter presenter) {
    instance.presenter = presenter;
  }
}
