/*
 * Supplies an AssetManager to Dagger by calling the module's provideAssetManager with the Context
 * that the injected provider yields at that moment. Both get() and the static proxy reject a null
 * result with a NullPointerException, so consumers never receive null.
 */
package com.ralmefen.ralmefen_id.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RalmefenIdModule_ProvideAssetManagerFactory
    implements Factory<AssetManager> {
  private final RalmefenIdModule module;

  private final Provider<Context> contextProvider;

  public RalmefenIdModule_ProvideAssetManagerFactory(RalmefenIdModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context is fetched on each get() call, not at construction, so every call reaches the
    // module again.
    return Preconditions.checkNotNull(
        module.provideAssetManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RalmefenIdModule_ProvideAssetManagerFactory create(RalmefenIdModule module,
      Provider<Context> contextProvider) {
    return new RalmefenIdModule_ProvideAssetManagerFactory(module, contextProvider);
  }

  public static AssetManager proxyProvideAssetManager(RalmefenIdModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAssetManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
