/*
 * Supplies HardwareInfoDao objects, each built around an RxSnappyDbStorage drawn from the held
 * provider; this is the DAO type that CallPreviewModel_Factory asks for.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareInfoDao_Factory implements Factory<HardwareInfoDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public HardwareInfoDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public HardwareInfoDao get() {
    // The storage provider is consulted only here, not at construction, so one storage lookup
    // happens per get().
    return new HardwareInfoDao(storageProvider.get());
  }

  public static HardwareInfoDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new HardwareInfoDao_Factory(storageProvider);
  }
}
