/*
 * Creates BluetoothWatchdog objects, each wrapping the BluetoothClient returned by the client
 * provider when get() is called.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.bluetooth.BluetoothClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothWatchdog_Factory implements Factory<BluetoothWatchdog> {
  private final Provider<BluetoothClient> clientProvider;

  public BluetoothWatchdog_Factory(Provider<BluetoothClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BluetoothWatchdog get() {
    // Nothing is cached here: every get() builds a new watchdog around a fresh provider lookup.
    return new BluetoothWatchdog(clientProvider.get());
  }

  public static BluetoothWatchdog_Factory create(Provider<BluetoothClient> clientProvider) {
    return new BluetoothWatchdog_Factory(clientProvider);
  }
}
