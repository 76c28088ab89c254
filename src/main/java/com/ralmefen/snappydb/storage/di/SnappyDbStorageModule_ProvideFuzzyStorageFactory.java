/*
 * Factory for FuzzyStorage on the SnappyDB chain: get() resolves a Context and a SnappyDbStorage
 * from its providers and hands them to SnappyDbStorageModule.provideFuzzyStorage. The static proxy
 * calls that module method with arguments the caller supplies, bypassing the providers.
 */
package com.ralmefen.snappydb.storage.di;

import android.content.Context;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.SnappyDbStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnappyDbStorageModule_ProvideFuzzyStorageFactory
    implements Factory<FuzzyStorage> {
  private final SnappyDbStorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SnappyDbStorage> storageProvider;

  public SnappyDbStorageModule_ProvideFuzzyStorageFactory(
      SnappyDbStorageModule module,
      Provider<Context> contextProvider,
      Provider<SnappyDbStorage> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FuzzyStorage get() {
    // The Context is fetched before the storage, and nothing is cached here, so each call runs the
    // module method again. If the storage provider goes through the module, it needs a DB first,
    // and a failed open shows up here as that RuntimeException. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFuzzyStorage(contextProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnappyDbStorageModule_ProvideFuzzyStorageFactory create(
      SnappyDbStorageModule module,
      Provider<Context> contextProvider,
      Provider<SnappyDbStorage> storageProvider) {
    return new SnappyDbStorageModule_ProvideFuzzyStorageFactory(
        module, contextProvider, storageProvider);
  }

  public static FuzzyStorage proxyProvideFuzzyStorage(
      SnappyDbStorageModule instance, Context context, SnappyDbStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideFuzzyStorage(context, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
