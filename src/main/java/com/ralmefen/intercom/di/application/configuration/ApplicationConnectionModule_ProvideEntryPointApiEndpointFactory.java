/*
 * Resolves the entry point API endpoint String from the connection module for the Dagger graph,
 * throwing NullPointerException if the module yields null.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory implements Factory<String> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory(
      ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked on every get, so each call returns whatever the module gives at that
    // moment.
    return Preconditions.checkNotNull(module.provideEntryPointApiEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideEntryPointApiEndpointFactory(module);
  }

  /**
   * Static variant that takes the module directly.
   */
  public static String proxyProvideEntryPointApiEndpoint(ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideEntryPointApiEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
