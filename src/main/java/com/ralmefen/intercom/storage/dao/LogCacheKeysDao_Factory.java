/*
 * Makes LogCacheKeysDao objects, passing each one the RxSnappyDbStorage obtained from the provider
 * when get() is called.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogCacheKeysDao_Factory implements Factory<LogCacheKeysDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public LogCacheKeysDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public LogCacheKeysDao get() {
    // A new DAO every time; the DAOs share one storage object only if the provider is scoped that
    // way.
    return new LogCacheKeysDao(storageProvider.get());
  }

  public static LogCacheKeysDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new LogCacheKeysDao_Factory(storageProvider);
  }
}
