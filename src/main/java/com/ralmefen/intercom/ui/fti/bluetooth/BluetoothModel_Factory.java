/*
 * Builds a BluetoothModel from a BluetoothClient, a BluetoothWatchdog and an FtiFlowModel, each
 * taken from its own provider. The constructor and create only store the three providers, and
 * nothing is resolved until get is called.
 */
package com.ralmefen.intercom.ui.fti.bluetooth;

import com.ralmefen.bluetooth.BluetoothClient;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothModel_Factory implements Factory<BluetoothModel> {
  private final Provider<BluetoothClient> clientProvider;

  private final Provider<BluetoothWatchdog> watchdogProvider;

  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public BluetoothModel_Factory(Provider<BluetoothClient> clientProvider,
      Provider<BluetoothWatchdog> watchdogProvider, Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.clientProvider = clientProvider;
    this.watchdogProvider = watchdogProvider;
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public BluetoothModel get() {
    // The arguments follow the BluetoothModel constructor's order: client, watchdog, then flow
    // model. Each call returns a new model built from whatever the providers give at that moment.
    return new BluetoothModel(clientProvider.get(), watchdogProvider.get(), ftiFlowModelProvider.get());
  }

  public static BluetoothModel_Factory create(Provider<BluetoothClient> clientProvider,
      Provider<BluetoothWatchdog> watchdogProvider, Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new BluetoothModel_Factory(clientProvider, watchdogProvider, ftiFlowModelProvider);
  }
}
