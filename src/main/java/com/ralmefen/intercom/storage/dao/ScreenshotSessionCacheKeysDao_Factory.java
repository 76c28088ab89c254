/*
 * Builds ScreenshotSessionCacheKeysDao instances over RxSnappyDbStorage from the held provider;
 * ScreenshotSessionRepository_Factory asks for this DAO type as its support DAO.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSessionCacheKeysDao_Factory implements Factory<ScreenshotSessionCacheKeysDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public ScreenshotSessionCacheKeysDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ScreenshotSessionCacheKeysDao get() {
    // A new DAO per call; the storage comes from the provider at that time, so the provider's
    // scope decides whether it is shared.
    return new ScreenshotSessionCacheKeysDao(storageProvider.get());
  }

  public static ScreenshotSessionCacheKeysDao_Factory create(
      Provider<RxSnappyDbStorage> storageProvider) {
    return new ScreenshotSessionCacheKeysDao_Factory(storageProvider);
  }
}
