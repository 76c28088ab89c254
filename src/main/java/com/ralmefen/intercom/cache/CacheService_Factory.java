/*
 * Makes a CacheService in two steps: the no-argument constructor runs first, and then the storage
 * field is filled through the base-class field injector.
 */
package com.ralmefen.intercom.cache;

import com.ralmefen.intercom.cache.internal.BaseSnappyDbCacheService_MembersInjector;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheService_Factory implements Factory<CacheService> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public CacheService_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public CacheService get() {
    CacheService instance = newCacheService();
    // Storage is set only after construction, so the CacheService constructor cannot use it. Each
    // get takes a fresh value from the provider.
    BaseSnappyDbCacheService_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  public static CacheService_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new CacheService_Factory(storageProvider);
  }

  public static CacheService newCacheService() {
    return new CacheService();
  }
}
