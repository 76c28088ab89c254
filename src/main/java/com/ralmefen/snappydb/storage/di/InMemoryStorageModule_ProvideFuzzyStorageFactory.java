/*
 * Factory for FuzzyStorage on the in-memory chain: get() resolves a Context and an InMemoryStorage
 * from its two providers and hands them to InMemoryStorageModule.provideFuzzyStorage. The static
 * proxy method calls the same module method with arguments the caller already has, skipping the
 * providers.
 */
package com.ralmefen.snappydb.storage.di;

import android.content.Context;

import com.ralmefen.core.storage.key_value.FuzzyStorage;
import com.ralmefen.snappydb.storage.InMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InMemoryStorageModule_ProvideFuzzyStorageFactory implements Factory<FuzzyStorage> {
  private final InMemoryStorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InMemoryStorage> storageProvider;

  public InMemoryStorageModule_ProvideFuzzyStorageFactory(
      InMemoryStorageModule module,
      Provider<Context> contextProvider,
      Provider<InMemoryStorage> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FuzzyStorage get() {
    // This factory caches nothing, so each get() asks both providers again and calls the module
    // method anew. The Context is fetched before the storage, and a null result makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFuzzyStorage(contextProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InMemoryStorageModule_ProvideFuzzyStorageFactory create(
      InMemoryStorageModule module,
      Provider<Context> contextProvider,
      Provider<InMemoryStorage> storageProvider) {
    return new InMemoryStorageModule_ProvideFuzzyStorageFactory(
        module, contextProvider, storageProvider);
  }

  public static FuzzyStorage proxyProvideFuzzyStorage(
      InMemoryStorageModule instance, Context context, InMemoryStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideFuzzyStorage(context, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
