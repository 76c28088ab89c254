/*
 * Builds an EntryPointRepository for the Dagger graph from the connection module and an
 * RxSnappyDbStorage. The storage comes from a Provider kept at construction, so it is resolved
 * inside each get rather than when the factory is made. The module then receives that storage, and
 * a null repository throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.internal.EntryPointRepository;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationConnectionModule_ProvideEntryPointRepositoryFactory implements Factory<EntryPointRepository> {
  private final ApplicationConnectionModule module;

  /**
   * Supplies the storage; its own scoping decides whether every repository sees the same storage
   * instance.
   */
  private final Provider<RxSnappyDbStorage> storageProvider;

  public ApplicationConnectionModule_ProvideEntryPointRepositoryFactory(
      ApplicationConnectionModule module, Provider<RxSnappyDbStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public EntryPointRepository get() {
    // storageProvider.get() runs first and the module method second.
    return Preconditions.checkNotNull(module.provideEntryPointRepository(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideEntryPointRepositoryFactory create(
      ApplicationConnectionModule module, Provider<RxSnappyDbStorage> storageProvider) {
    return new ApplicationConnectionModule_ProvideEntryPointRepositoryFactory(module, storageProvider);
  }

  public static EntryPointRepository proxyProvideEntryPointRepository(
      ApplicationConnectionModule instance, RxSnappyDbStorage storage) {
    return Preconditions.checkNotNull(instance.provideEntryPointRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
