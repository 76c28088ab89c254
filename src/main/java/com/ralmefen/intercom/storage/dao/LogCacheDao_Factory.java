/*
 * Supplies LogCacheDao instances on demand, each built on the RxSnappyDbStorage returned by the
 * held provider.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogCacheDao_Factory implements Factory<LogCacheDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public LogCacheDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public LogCacheDao get() {
    // Storage is resolved on each call, and every call constructs a new DAO.
    return new LogCacheDao(storageProvider.get());
  }

  public static LogCacheDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new LogCacheDao_Factory(storageProvider);
  }
}
