/*
 * Builds GroupDao instances for dependency injection, handing each one the storage that the held
 * provider returns at the moment get() runs.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDao_Factory implements Factory<GroupDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public GroupDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public GroupDao get() {
    // Each call yields a new GroupDao, and the storage provider is consulted again each time.
    return new GroupDao(storageProvider.get());
  }

  public static GroupDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new GroupDao_Factory(storageProvider);
  }
}
