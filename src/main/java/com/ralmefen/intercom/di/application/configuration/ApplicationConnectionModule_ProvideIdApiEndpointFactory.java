/*
 * Supplies the Id API endpoint String from the connection module to the Dagger graph, with a null
 * check that throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideIdApiEndpointFactory implements Factory<String> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideIdApiEndpointFactory(ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Evaluated anew on each get; the factory caches no value.
    return Preconditions.checkNotNull(module.provideIdApiEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideIdApiEndpointFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideIdApiEndpointFactory(module);
  }

  /**
   * Static path for a given module, with the same null rule.
   */
  public static String proxyProvideIdApiEndpoint(ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideIdApiEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
