/*
 * Fills a BluetoothFragment's typeface and presenter fields from two stored providers.
 * injectMembers first sets the inherited typeface through the base fragment's injector, then sets
 * the presenter through injectPresenter. injectPresenter is static, so it can also be called on
 * its own.
 */
package com.ralmefen.intercom.ui.fti.bluetooth;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothFragment_MembersInjector implements MembersInjector<BluetoothFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<BluetoothPresenter> presenterProvider;

  public BluetoothFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<BluetoothPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BluetoothFragment> create(Provider<Typeface> robotoLightProvider,
      Provider<BluetoothPresenter> presenterProvider) {
    return new BluetoothFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BluetoothFragment instance) {
    // Both providers are asked again on every injection, because this injector holds no instances
    // between calls.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    // Runs after the typeface step, so the base-class field is already filled when the presenter
    // is assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BluetoothFragment instance,
      BluetoothPresenter presenter) {
    // Writes the field directly, which only works because the field is not private.
    instance.presenter = presenter;
  }
}
