/*
 * Supplies CaseLogWatchdog with a LoadCaseLog and a ReceiveCaseLog, both looked up from providers
 * at get() time and passed in constructor order.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseLogWatchdog_Factory implements Factory<CaseLogWatchdog> {
  private final Provider<LoadCaseLog> loadCaseLogProvider;

  private final Provider<ReceiveCaseLog> receiveCaseLogProvider;

  public CaseLogWatchdog_Factory(Provider<LoadCaseLog> loadCaseLogProvider,
      Provider<ReceiveCaseLog> receiveCaseLogProvider) {
    this.loadCaseLogProvider = loadCaseLogProvider;
    this.receiveCaseLogProvider = receiveCaseLogProvider;
  }

  @Override
  public CaseLogWatchdog get() {
    // The load provider is called before the receive provider; if either throws, no watchdog is
    // built and the exception propagates from get().
    return new CaseLogWatchdog(loadCaseLogProvider.get(), receiveCaseLogProvider.get());
  }

  public static CaseLogWatchdog_Factory create(Provider<LoadCaseLog> loadCaseLogProvider,
      Provider<ReceiveCaseLog> receiveCaseLogProvider) {
    return new CaseLogWatchdog_Factory(loadCaseLogProvider, receiveCaseLogProvider);
  }
}
