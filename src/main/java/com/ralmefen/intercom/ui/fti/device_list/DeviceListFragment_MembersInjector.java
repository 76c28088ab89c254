/*
 * Sets the typeface and presenter fields of a DeviceListFragment from two stored providers.
 * injectMembers fills the base fragment's typeface through its injector first, then assigns the
 * presenter through injectPresenter, which is static and can also be called separately.
 */
package com.ralmefen.intercom.ui.fti.device_list;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<DeviceListPresenter> presenterProvider;

  public DeviceListFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<DeviceListPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceListFragment> create(Provider<Typeface> robotoLightProvider,
      Provider<DeviceListPresenter> presenterProvider) {
    return new DeviceListFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // Both providers are read on every injection, so repeated calls may assign different
    // instances.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    // Runs after the base-class step so the inherited field is set before the screen's own field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeviceListFragment instance,
      DeviceListPresenter presenter) {
    // A direct field write, so the presenter field must not be private.
    instance.presenter = presenter;
  }
}
