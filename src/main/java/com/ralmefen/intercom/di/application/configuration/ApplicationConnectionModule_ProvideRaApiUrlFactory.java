/*
 * Delivers the Ra API URL String from the connection module to the Dagger graph and throws
 * NullPointerException if the module returns null.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideRaApiUrlFactory implements Factory<String> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideRaApiUrlFactory(ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is called on each get, with nothing remembered in between.
    return Preconditions.checkNotNull(module.provideRaApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideRaApiUrlFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideRaApiUrlFactory(module);
  }

  /**
   * For callers that hold a module instance and no factory.
   */
  public static String proxyProvideRaApiUrl(ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideRaApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
