/*
 * Creates StorageHelper instances around a SnappyDB DB handle, which is taken from the provider on
 * every get call. create only stores the provider, so the provider is not called until get runs.
 */
package com.ralmefen.intercom.storage;

import com.snappydb.DB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageHelper_Factory implements Factory<StorageHelper> {
  private final Provider<DB> dbProvider;

  public StorageHelper_Factory(Provider<DB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StorageHelper get() {
    return new StorageHelper(dbProvider.get());
  }

  public static StorageHelper_Factory create(Provider<DB> dbProvider) {
    return new StorageHelper_Factory(dbProvider);
  }
}
