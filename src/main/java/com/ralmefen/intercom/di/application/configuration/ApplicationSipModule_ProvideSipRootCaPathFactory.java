/*
 * Gives Dagger the SIP root CA path string from ApplicationSipModule and needs nothing but the
 * module itself. Both get() and the static proxy call provideSipRootCaPath() on every use. A null
 * path is rejected at once with a NullPointerException carrying the stated message.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSipModule_ProvideSipRootCaPathFactory implements Factory<String> {
  private final ApplicationSipModule module;

  public ApplicationSipModule_ProvideSipRootCaPathFactory(ApplicationSipModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideSipRootCaPath(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideSipRootCaPathFactory create(
      ApplicationSipModule module) {
    return new ApplicationSipModule_ProvideSipRootCaPathFactory(module);
  }

  public static String proxyProvideSipRootCaPath(ApplicationSipModule instance) {
    return Preconditions.checkNotNull(instance.provideSipRootCaPath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
