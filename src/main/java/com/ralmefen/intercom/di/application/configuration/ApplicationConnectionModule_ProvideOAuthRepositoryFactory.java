/*
 * Builds an OAuthRepository for the Dagger graph from the connection module and an
 * RxSnappyDbStorage. The storage Provider is kept from construction and asked for a storage only
 * inside get, after which the module creates the repository from it; the static proxy skips the
 * Provider and takes the storage directly. A null repository throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationConnectionModule_ProvideOAuthRepositoryFactory implements Factory<OAuthRepository> {
  private final ApplicationConnectionModule module;

  private final Provider<RxSnappyDbStorage> storageProvider;

  public ApplicationConnectionModule_ProvideOAuthRepositoryFactory(
      ApplicationConnectionModule module, Provider<RxSnappyDbStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public OAuthRepository get() {
    // Storage is resolved first, then passed to the module; a failure in either step surfaces from
    // get.
    return Preconditions.checkNotNull(module.provideOAuthRepository(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideOAuthRepositoryFactory create(
      ApplicationConnectionModule module, Provider<RxSnappyDbStorage> storageProvider) {
    return new ApplicationConnectionModule_ProvideOAuthRepositoryFactory(module, storageProvider);
  }

  public static OAuthRepository proxyProvideOAuthRepository(ApplicationConnectionModule instance,
      RxSnappyDbStorage storage) {
    return Preconditions.checkNotNull(instance.provideOAuthRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
