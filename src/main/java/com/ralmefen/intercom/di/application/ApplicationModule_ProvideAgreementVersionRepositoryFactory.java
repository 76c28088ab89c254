/*
 * Builds an IAgreementVersionRepository. get() takes a RxSnappyDbStorage from its provider and
 * passes it to ApplicationModule.provideAgreementVersionRepository, then throws
 * NullPointerException if the module returns null. create() wires the factory into the component
 * graph, while the static proxy takes an already resolved storage instead of a provider.
 */
package com.ralmefen.intercom.di.application;

import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAgreementVersionRepositoryFactory implements Factory<IAgreementVersionRepository> {
  private final ApplicationModule module;

  private final Provider<RxSnappyDbStorage> storageProvider;

  public ApplicationModule_ProvideAgreementVersionRepositoryFactory(ApplicationModule module,
      Provider<RxSnappyDbStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public IAgreementVersionRepository get() {
    // The storage provider is asked on every get(), so the storage the repository receives follows
    // that provider's scoping, not this factory's.
    return Preconditions.checkNotNull(
        module.provideAgreementVersionRepository(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAgreementVersionRepositoryFactory create(ApplicationModule module,
      Provider<RxSnappyDbStorage> storageProvider) {
    return new ApplicationModule_ProvideAgreementVersionRepositoryFactory(module, storageProvider);
  }

  public static IAgreementVersionRepository proxyProvideAgreementVersionRepository(ApplicationModule instance,
      RxSnappyDbStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideAgreementVersionRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
