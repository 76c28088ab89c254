/*
 * Writes an RxSnappyDbStorage into the storage field of a BaseSnappyDbCacheService. The value
 * comes either from this injector's own provider or, through the static injectStorage, from a
 * value that another injector such as the CacheService ones passes in.
 */
package com.ralmefen.intercom.cache.internal;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSnappyDbCacheService_MembersInjector
    implements MembersInjector<BaseSnappyDbCacheService> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public BaseSnappyDbCacheService_MembersInjector(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BaseSnappyDbCacheService> create(
      Provider<RxSnappyDbStorage> storageProvider) {
    return new BaseSnappyDbCacheService_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(BaseSnappyDbCacheService instance) {
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(BaseSnappyDbCacheService instance,
      RxSnappyDbStorage storage) {
    // The value is assigned exactly as given, so whatever the caller passes, null included,
    // replaces the previous storage.
    instance.storage = storage;
  }
}
