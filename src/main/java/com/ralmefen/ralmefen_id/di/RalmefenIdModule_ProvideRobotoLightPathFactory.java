/*
 * Supplies a String from the module's provideRobotoLightPath, which takes no arguments, so the
 * factory holds only the module.
 */
package com.ralmefen.ralmefen_id.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalmefenIdModule_ProvideRobotoLightPathFactory
    implements Factory<String> {
  private final RalmefenIdModule module;

  public RalmefenIdModule_ProvideRobotoLightPathFactory(RalmefenIdModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked again on each call. A null return throws NullPointerException with the
    // message shown, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideRobotoLightPath(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RalmefenIdModule_ProvideRobotoLightPathFactory create(RalmefenIdModule module) {
    return new RalmefenIdModule_ProvideRobotoLightPathFactory(module);
  }

  public static String proxyProvideRobotoLightPath(RalmefenIdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRobotoLightPath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
