/*
 * Resolves a Typeface by passing an AssetManager and a path string, both drawn from providers, to
 * the module's provideRobotoLight. Both inputs are fetched again on each get(). A null Typeface
 * from the module throws a NullPointerException and never reaches callers.
 */
package com.ralmefen.ralmefen_id.di;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RalmefenIdModule_ProvideRobotoLightFactory
    implements Factory<Typeface> {
  private final RalmefenIdModule module;

  private final Provider<AssetManager> managerProvider;

  private final Provider<String> pathProvider;

  public RalmefenIdModule_ProvideRobotoLightFactory(RalmefenIdModule module,
      Provider<AssetManager> managerProvider, Provider<String> pathProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public Typeface get() {
    // The manager is requested before the path, so if either provider throws, the module method is
    // not called.
    return Preconditions.checkNotNull(
        module.provideRobotoLight(managerProvider.get(), pathProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RalmefenIdModule_ProvideRobotoLightFactory create(RalmefenIdModule module,
      Provider<AssetManager> managerProvider, Provider<String> pathProvider) {
    return new RalmefenIdModule_ProvideRobotoLightFactory(module, managerProvider, pathProvider);
  }

  /**
   * Static route for callers that already hold the manager and path; it applies the same null
   * check as get().
   */
  public static Typeface proxyProvideRobotoLight(RalmefenIdModule instance, AssetManager manager,
      String path) {
    return Preconditions.checkNotNull(
        instance.provideRobotoLight(manager, path), "Cannot return null from a non-@Nullable @Provides method");
  }
}
