/*
 * Sets the storage field on a CacheService that already exists, by passing it to the static
 * injector of its base class, which writes the field directly.
 */
package com.ralmefen.intercom.cache;

import com.ralmefen.intercom.cache.internal.BaseSnappyDbCacheService_MembersInjector;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheService_MembersInjector implements MembersInjector<CacheService> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public CacheService_MembersInjector(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<CacheService> create(
      Provider<RxSnappyDbStorage> storageProvider) {
    return new CacheService_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(CacheService instance) {
    // A new value is taken from the provider on every call and replaces any storage the instance
    // already held.
    BaseSnappyDbCacheService_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
