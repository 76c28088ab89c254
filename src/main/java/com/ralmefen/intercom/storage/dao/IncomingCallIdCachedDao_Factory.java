/*
 * Provides IncomingCallIdCachedDao objects built over an RxSnappyDbStorage that is taken from the
 * injected provider on each request.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallIdCachedDao_Factory implements Factory<IncomingCallIdCachedDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public IncomingCallIdCachedDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public IncomingCallIdCachedDao get() {
    // A fresh DAO per call; the storage it gets is whatever the provider hands out at that moment.
    return new IncomingCallIdCachedDao(storageProvider.get());
  }

  public static IncomingCallIdCachedDao_Factory create(
      Provider<RxSnappyDbStorage> storageProvider) {
    return new IncomingCallIdCachedDao_Factory(storageProvider);
  }
}
