/*
 * Fills a WiFiListFragment's fields: injectMembers takes a Typeface from one provider and sets it
 * through the wizard base fragment's injector, then takes a WiFiListPresenter from the other and
 * stores it via injectPresenter.
 */
package com.ralmefen.intercom.ui.fti.wifi_list;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiListFragment_MembersInjector implements MembersInjector<WiFiListFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<WiFiListPresenter> presenterProvider;

  public WiFiListFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<WiFiListPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WiFiListFragment> create(Provider<Typeface> robotoLightProvider,
      Provider<WiFiListPresenter> presenterProvider) {
    return new WiFiListFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WiFiListFragment instance) {
    // Both providers are read again on each injectMembers call.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay reachable from this package.
   */
  public static void injectPresenter(WiFiListFragment instance, WiFiListPresenter presenter) {
    instance.presenter = presenter;
  }
}
