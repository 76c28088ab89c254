/*
 * Produces SipUserDataDao objects, each wrapping the RxSnappyDbStorage that the stored provider
 * returns when asked.
 */
package com.ralmefen.intercom.storage.dao;

import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SipUserDataDao_Factory implements Factory<SipUserDataDao> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  public SipUserDataDao_Factory(Provider<RxSnappyDbStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SipUserDataDao get() {
    // Storage is fetched on every call, and a new DAO is built around it each time.
    return new SipUserDataDao(storageProvider.get());
  }

  public static SipUserDataDao_Factory create(Provider<RxSnappyDbStorage> storageProvider) {
    return new SipUserDataDao_Factory(storageProvider);
  }
}
