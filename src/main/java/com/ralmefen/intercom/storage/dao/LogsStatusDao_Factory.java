/*
 * Creates LogsStatusDao instances around an RxSnappyDbStorage looked up through the stored
 * provider.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogsStatusDao_Factory implements Factory<LogsStatusDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public LogsStatusDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    // Keeping the provider rather than a storage object defers the lookup to each get().
    this.storageProvider = storageProvider;
  }

  @Override
  public LogsStatusDao get() {
    // Nothing is cached: each call gives a separate DAO.
    return new LogsStatusDao(storageProvider.get());
  }

  public static LogsStatusDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new LogsStatusDao_Factory(storageProvider);
  }
}
