/*
 * Creates CloudLogsWatchdog from a LogsStatusDao and a Subject of Boolean; the DAO is the same
 * type SupportLogSettingsModel is built with.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.storage.dao.LogsStatusDao;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CloudLogsWatchdog_Factory implements Factory<CloudLogsWatchdog> {
  private final Provider<LogsStatusDao> logsStatusDaoProvider;

  /**
   * Injected as turnOnOffSubject; whether it is the same instance that other classes emit into
   * depends on the binding behind this provider, not on this factory.
   */
  private final Provider<Subject<Boolean>> turnOnOffSubjectProvider;

  public CloudLogsWatchdog_Factory(Provider<LogsStatusDao> logsStatusDaoProvider,
      Provider<Subject<Boolean>> turnOnOffSubjectProvider) {
    this.logsStatusDaoProvider = logsStatusDaoProvider;
    this.turnOnOffSubjectProvider = turnOnOffSubjectProvider;
  }

  @Override
  public CloudLogsWatchdog get() {
    return new CloudLogsWatchdog(logsStatusDaoProvider.get(), turnOnOffSubjectProvider.get());
  }

  public static CloudLogsWatchdog_Factory create(Provider<LogsStatusDao> logsStatusDaoProvider,
      Provider<Subject<Boolean>> turnOnOffSubjectProvider) {
    return new CloudLogsWatchdog_Factory(logsStatusDaoProvider, turnOnOffSubjectProvider);
  }
}
