/*
 * Builds SummaryModel instances from six dependencies: an Android Context, the FtiFlowModel, an
 * FtiService, a GroupManager and two watchdogs for Bluetooth and connection status. Each provider
 * is kept as a field and asked for its value only inside get, so nothing is resolved when the
 * factory is created. create mirrors the constructor so callers can obtain a factory without using
 * new.
 */
package com.ralmefen.intercom.ui.fti.summary;

import android.content.Context;

import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.manage.group.GroupManager;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.intercom.watchdog.BluetoothWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryModel_Factory implements Factory<SummaryModel> {
  /**
   * Kept as a provider rather than a Context, so the context is looked up only when a model is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<FtiService> ftiServiceProvider;

  private final Provider<GroupManager> groupManagerProvider;

  private final Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  public SummaryModel_Factory(
      Provider<Context> contextProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    this.contextProvider = contextProvider;
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.ftiServiceProvider = ftiServiceProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.bluetoothWatchdogProvider = bluetoothWatchdogProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
  }

  @Override
  public SummaryModel get() {
    return new SummaryModel(
        contextProvider.get(),
        ftiFlowModelProvider.get(),
        ftiServiceProvider.get(),
        groupManagerProvider.get(),
        bluetoothWatchdogProvider.get(),
        connectionStatusWatchdogProvider.get());
  }

  public static SummaryModel_Factory create(
      Provider<Context> contextProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    return new SummaryModel_Factory(
        contextProvider,
        ftiFlowModelProvider,
        ftiServiceProvider,
        groupManagerProvider,
        bluetoothWatchdogProvider,
        connectionStatusWatchdogProvider);
  }
}
