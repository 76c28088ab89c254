/*
 * Fills a WiFiPasswordFragment's fields: injectMembers gets a Typeface from one provider and
 * applies it through the wizard base fragment's injector, then gets a WiFiPasswordPresenter from
 * the other and stores it through injectPresenter.
 */
package com.ralmefen.intercom.ui.fti.wifi_password;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiPasswordFragment_MembersInjector implements MembersInjector<WiFiPasswordFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<WiFiPasswordPresenter> presenterProvider;

  public WiFiPasswordFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<WiFiPasswordPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WiFiPasswordFragment> create(
      Provider<Typeface> robotoLightProvider,
      Provider<WiFiPasswordPresenter> presenterProvider) {
    return new WiFiPasswordFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WiFiPasswordFragment instance) {
    // Each call reads both providers again, font first and presenter second.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own to set an existing presenter; the field is written directly, so it needs
   * package-level access.
   */
  public static void injectPresenter(WiFiPasswordFragment instance,
      WiFiPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
