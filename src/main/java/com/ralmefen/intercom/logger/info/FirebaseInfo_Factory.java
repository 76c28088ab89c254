/*
 * Dagger factory that hands the RxSnappyDbStorage from its provider to the FirebaseInfo
 * constructor, building a new FirebaseInfo on every get().
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseInfo_Factory implements Factory<FirebaseInfo> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public FirebaseInfo_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FirebaseInfo get() {
    return new FirebaseInfo(storageProvider.get());
  }

  /**
   * Keeps only the provider; the storage is requested at get() time.
   */
  public static FirebaseInfo_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new FirebaseInfo_Factory(storageProvider);
  }
}
