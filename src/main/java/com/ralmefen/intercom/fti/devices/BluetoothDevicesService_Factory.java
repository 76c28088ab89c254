/*
 * Dagger factory that builds a new BluetoothDevicesService on each get(), passing it the
 * BluetoothClient its single provider returns at that moment.
 */
package com.ralmefen.intercom.fti.devices;

import com.ralmefen.bluetooth.BluetoothClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothDevicesService_Factory implements Factory<BluetoothDevicesService> {
  private final Provider<BluetoothClient> clientProvider;

  public BluetoothDevicesService_Factory(Provider<BluetoothClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BluetoothDevicesService get() {
    return new BluetoothDevicesService(clientProvider.get());
  }

  /**
   * Stores the provider without calling it; the client is first requested in get().
   */
  public static BluetoothDevicesService_Factory create(Provider<BluetoothClient> clientProvider) {
    return new BluetoothDevicesService_Factory(clientProvider);
  }
}
