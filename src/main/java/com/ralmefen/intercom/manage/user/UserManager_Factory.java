/*
 * Creates UserManager instances for Dagger from four providers: an RxSnappyDbStorage, an
 * OAuthRepository, a FirebaseTokenHelper and a StorageHelper. Each get call queries every provider
 * once and hands the results to the constructor in that order. Nothing is cached here, so a fresh
 * UserManager is built on each call.
 */
package com.ralmefen.intercom.manage.user;

import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper;
import com.ralmefen.intercom.storage.StorageHelper;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<RxSnappyDbStorage> storageProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<FirebaseTokenHelper> firebaseTokenHelperProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public UserManager_Factory(Provider<RxSnappyDbStorage> storageProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<FirebaseTokenHelper> firebaseTokenHelperProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.storageProvider = storageProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.firebaseTokenHelperProvider = firebaseTokenHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public UserManager get() {
    // Providers are asked in argument order on every call, and reuse of any dependency depends on
    // how its provider is scoped.
    return new UserManager(
        storageProvider.get(),
        oAuthRepositoryProvider.get(),
        firebaseTokenHelperProvider.get(),
        storageHelperProvider.get());
  }

  /**
   * Static creator that only wraps the four providers without calling them.
   */
  public static UserManager_Factory create(Provider<RxSnappyDbStorage> storageProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<FirebaseTokenHelper> firebaseTokenHelperProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new UserManager_Factory(storageProvider, oAuthRepositoryProvider, firebaseTokenHelperProvider, storageHelperProvider);
  }
}
