/*
 * Fills the connectionStatusWatchdog field of an existing CallPreviewModel, taking the watchdog
 * from a provider when injectMembers runs. The static injectConnectionStatusWatchdog method lets a
 * caller set that field with an instance it already holds, without going through the provider.
 */
package com.ralmefen.intercom.ui.call_preview;

import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallPreviewModel_MembersInjector implements MembersInjector<CallPreviewModel> {
  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  public CallPreviewModel_MembersInjector(
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
  }

  public static MembersInjector<CallPreviewModel> create(
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider) {
    return new CallPreviewModel_MembersInjector(connectionStatusWatchdogProvider);
  }

  @Override
  public void injectMembers(CallPreviewModel instance) {
    // The provider is queried on each call, so each model receives whatever instance the provider
    // returns at that moment.
    injectConnectionStatusWatchdog(instance, connectionStatusWatchdogProvider.get());
  }

  public static void injectConnectionStatusWatchdog(CallPreviewModel instance,
      ConnectionStatusWatchdog connectionStatusWatchdog) {
    instance.connectionStatusWatchdog = connectionStatusWatchdog;
  }
}
