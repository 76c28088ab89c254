/*
 * Supplies the String[] of required permissions from ApplicationModule.provideRequiredPermissions,
 * via get() for the graph or the static proxy for an explicit module.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRequiredPermissionsFactory implements Factory<String[]> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRequiredPermissionsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    // Only a null array is rejected, so an empty array passes. Whether callers share one array
    // object depends on what the module returns each time.
    return Preconditions.checkNotNull(
        module.provideRequiredPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRequiredPermissionsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRequiredPermissionsFactory(module);
  }

  public static String[] proxyProvideRequiredPermissions(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequiredPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
