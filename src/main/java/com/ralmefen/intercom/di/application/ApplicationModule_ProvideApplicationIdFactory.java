/*
 * Yields the application id string from ApplicationModule.provideApplicationId, through get() for
 * the graph or the static proxy for a held module. Both throw NullPointerException rather than
 * return null.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationIdFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No value is kept, and every get() asks the module again.
    return Preconditions.checkNotNull(
        module.provideApplicationId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationIdFactory(module);
  }

  public static String proxyProvideApplicationId(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
