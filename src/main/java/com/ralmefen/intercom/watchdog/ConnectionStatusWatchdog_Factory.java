/*
 * Creates ConnectionStatusWatchdog instances from an Android Context taken from the provider at
 * get() time.
 */
package com.ralmefen.intercom.watchdog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStatusWatchdog_Factory implements Factory<ConnectionStatusWatchdog> {
  private final Provider<Context> contextProvider;

  public ConnectionStatusWatchdog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionStatusWatchdog get() {
    // Which Context the watchdog receives, application or otherwise, is decided by the binding
    // behind contextProvider, not here.
    return new ConnectionStatusWatchdog(contextProvider.get());
  }

  public static ConnectionStatusWatchdog_Factory create(Provider<Context> contextProvider) {
    return new ConnectionStatusWatchdog_Factory(contextProvider);
  }
}
