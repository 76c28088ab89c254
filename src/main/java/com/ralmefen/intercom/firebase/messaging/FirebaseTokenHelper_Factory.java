/*
 * Builds FirebaseTokenHelper instances for Dagger from three providers. It resolves the storage
 * and the staging flag at once but hands the GwApi over lazily.
 */
package com.ralmefen.intercom.firebase.messaging;

import com.ralmefen.restapi.GwApi;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenHelper_Factory implements Factory<FirebaseTokenHelper> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  private final Provider<GwApi> gwApiProvider;

  private final Provider<Boolean> stagingProvider;

  public FirebaseTokenHelper_Factory(Provider<RxSnappyDbStorage> storageProvider,
      Provider<GwApi> gwApiProvider, Provider<Boolean> stagingProvider) {
    this.storageProvider = storageProvider;
    this.gwApiProvider = gwApiProvider;
    this.stagingProvider = stagingProvider;
  }

  @Override
  public FirebaseTokenHelper get() {
    // DoubleCheck.lazy defers creating GwApi until the helper first asks the Lazy for it, and then
    // returns that same object on later calls. Each get() here still builds a new helper.
    return new FirebaseTokenHelper(storageProvider.get(), DoubleCheck.lazy(gwApiProvider), stagingProvider.get());
  }

  public static FirebaseTokenHelper_Factory create(Provider<RxSnappyDbStorage> storageProvider,
      Provider<GwApi> gwApiProvider, Provider<Boolean> stagingProvider) {
    return new FirebaseTokenHelper_Factory(storageProvider, gwApiProvider, stagingProvider);
  }
}
