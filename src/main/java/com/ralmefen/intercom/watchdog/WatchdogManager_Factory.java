/*
 * Builds a WatchdogManager from a FirebaseWatchdog and a BluetoothWatchdog provider. Both are
 * stored at construction and resolved on each get(), which creates a new manager every time.
 */
package com.ralmefen.intercom.watchdog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchdogManager_Factory implements Factory<WatchdogManager> {
  private final Provider<FirebaseWatchdog> fcmWatchdogProvider;

  private final Provider<BluetoothWatchdog> bluetoothWatchdogProvider;

  public WatchdogManager_Factory(Provider<FirebaseWatchdog> fcmWatchdogProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider) {
    this.fcmWatchdogProvider = fcmWatchdogProvider;
    this.bluetoothWatchdogProvider = bluetoothWatchdogProvider;
  }

  @Override
  public WatchdogManager get() {
    // The Firebase watchdog is resolved first. If its provider throws, the Bluetooth watchdog is
    // never requested.
    return new WatchdogManager(fcmWatchdogProvider.get(), bluetoothWatchdogProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static WatchdogManager_Factory create(Provider<FirebaseWatchdog> fcmWatchdogProvider,
      Provider<BluetoothWatchdog> bluetoothWatchdogProvider) {
    return new WatchdogManager_Factory(fcmWatchdogProvider, bluetoothWatchdogProvider);
  }
}
