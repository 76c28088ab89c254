/*
 * Factory for RxSnappyDbStorage on the in-memory chain: get() takes a FuzzyStorage from its
 * provider and passes it to InMemoryStorageModule.provideRxSnappyDbStorage.
 */
package com.ralmefen.snappydb.storage.di;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InMemoryStorageModule_ProvideRxSnappyDbStorageFactory
    implements Factory<RxSnappyDbStorage> {
  private final InMemoryStorageModule module;

  private final Provider<FuzzyStorage> storageProvider;

  public InMemoryStorageModule_ProvideRxSnappyDbStorageFactory(
      InMemoryStorageModule module, Provider<FuzzyStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public RxSnappyDbStorage get() {
    // The provider is asked on every get() and the module method runs each time. A null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRxSnappyDbStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InMemoryStorageModule_ProvideRxSnappyDbStorageFactory create(
      InMemoryStorageModule module, Provider<FuzzyStorage> storageProvider) {
    return new InMemoryStorageModule_ProvideRxSnappyDbStorageFactory(module, storageProvider);
  }

  /**
   * For callers that already hold a FuzzyStorage and a module instance; no provider is consulted,
   * and null is rejected the same way.
   */
  public static RxSnappyDbStorage proxyProvideRxSnappyDbStorage(
      InMemoryStorageModule instance, FuzzyStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideRxSnappyDbStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
