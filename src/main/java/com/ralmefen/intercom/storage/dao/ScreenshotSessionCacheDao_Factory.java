/*
 * Supplies ScreenshotSessionCacheDao instances, each built on the RxSnappyDbStorage the provider
 * yields; ScreenshotSessionRepository_Factory takes this DAO type as its main DAO.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSessionCacheDao_Factory implements Factory<ScreenshotSessionCacheDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public ScreenshotSessionCacheDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ScreenshotSessionCacheDao get() {
    // Each call constructs a new DAO over the storage that the provider gives at that moment.
    return new ScreenshotSessionCacheDao(storageProvider.get());
  }

  public static ScreenshotSessionCacheDao_Factory create(
      Provider<RxSnappyDbStorage> storageProvider) {
    return new ScreenshotSessionCacheDao_Factory(storageProvider);
  }
}
