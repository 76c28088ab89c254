/*
 * Creates a BluetoothPresenter around a BluetoothModel, which is taken from the stored provider
 * only when get runs.
 */
package com.ralmefen.intercom.ui.fti.bluetooth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothPresenter_Factory implements Factory<BluetoothPresenter> {
  private final Provider<BluetoothModel> modelProvider;

  public BluetoothPresenter_Factory(Provider<BluetoothModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BluetoothPresenter get() {
    // The model is requested on each call, so every presenter gets whatever the provider returns
    // at that time.
    return new BluetoothPresenter(modelProvider.get());
  }

  public static BluetoothPresenter_Factory create(Provider<BluetoothModel> modelProvider) {
    return new BluetoothPresenter_Factory(modelProvider);
  }
}
