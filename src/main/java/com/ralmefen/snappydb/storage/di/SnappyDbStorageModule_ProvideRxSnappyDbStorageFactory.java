/*
 * Factory for RxSnappyDbStorage on the SnappyDB chain: get() takes a FuzzyStorage from its
 * provider and passes it to SnappyDbStorageModule.provideRxSnappyDbStorage.
 */
package com.ralmefen.snappydb.storage.di;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory
    implements Factory<RxSnappyDbStorage> {
  private final SnappyDbStorageModule module;

  private final Provider<FuzzyStorage> storageProvider;

  public SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory(
      SnappyDbStorageModule module, Provider<FuzzyStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public RxSnappyDbStorage get() {
    // Each call consults the provider and runs the module method again, with no caching in this
    // class. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRxSnappyDbStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory create(
      SnappyDbStorageModule module, Provider<FuzzyStorage> storageProvider) {
    return new SnappyDbStorageModule_ProvideRxSnappyDbStorageFactory(
        module, storageProvider);
  }

  public static RxSnappyDbStorage proxyProvideRxSnappyDbStorage(
      SnappyDbStorageModule instance, FuzzyStorage storage) {
    // Same call for a caller that already holds the FuzzyStorage and the module instance; no
    // provider is involved, and null is rejected the same way.
    return Preconditions.checkNotNull(
        instance.provideRxSnappyDbStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
