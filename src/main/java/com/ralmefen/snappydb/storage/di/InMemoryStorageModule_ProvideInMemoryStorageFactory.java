/*
 * Factory for the base InMemoryStorage: get() delegates to
 * InMemoryStorageModule.provideInMemoryStorage, and the static proxy does the same for a module
 * instance passed in.
 */
package com.ralmefen.snappydb.storage.di;

import com.ralmefen.snappydb.storage.InMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InMemoryStorageModule_ProvideInMemoryStorageFactory
    implements Factory<InMemoryStorage> {
  private final InMemoryStorageModule module;

  public InMemoryStorageModule_ProvideInMemoryStorageFactory(InMemoryStorageModule module) {
    this.module = module;
  }

  @Override
  public InMemoryStorage get() {
    // This factory caches nothing, so each call runs InMemoryStorage.create() through the module
    // again. A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInMemoryStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InMemoryStorageModule_ProvideInMemoryStorageFactory create(
      InMemoryStorageModule module) {
    return new InMemoryStorageModule_ProvideInMemoryStorageFactory(module);
  }

  public static InMemoryStorage proxyProvideInMemoryStorage(InMemoryStorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInMemoryStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
