/*
 * Produces IncomingCallCachedDao instances, each wrapping the RxSnappyDbStorage that the stored
 * provider returns.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallCachedDao_Factory implements Factory<IncomingCallCachedDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public IncomingCallCachedDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    // Only the provider is kept, so no storage is looked up until get() runs.
    this.storageProvider = storageProvider;
  }

  @Override
  public IncomingCallCachedDao get() {
    // Each call yields a distinct DAO.
    return new IncomingCallCachedDao(storageProvider.get());
  }

  public static IncomingCallCachedDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new IncomingCallCachedDao_Factory(storageProvider);
  }
}
