/*
 * Feeds the Gw API URL String from the connection module into the Dagger graph, rejecting null
 * with NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideGwApiUrlFactory implements Factory<String> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideGwApiUrlFactory(ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is stored, so each get queries the module again.
    return Preconditions.checkNotNull(module.provideGwApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideGwApiUrlFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideGwApiUrlFactory(module);
  }

  /**
   * Same call for a caller that already holds a module and needs no factory.
   */
  public static String proxyProvideGwApiUrl(ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideGwApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
