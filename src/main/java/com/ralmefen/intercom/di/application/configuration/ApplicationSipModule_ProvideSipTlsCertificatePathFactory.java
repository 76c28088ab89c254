/*
 * Gives Dagger the SIP TLS certificate path string from ApplicationSipModule, with the module as
 * its only input. Every call of get() or of the static proxy runs provideSipTlsCertificatePath()
 * again. A null result fails here with a NullPointerException instead of reaching whatever
 * consumes the path.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSipModule_ProvideSipTlsCertificatePathFactory implements Factory<String> {
  private final ApplicationSipModule module;

  public ApplicationSipModule_ProvideSipTlsCertificatePathFactory(ApplicationSipModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideSipTlsCertificatePath(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideSipTlsCertificatePathFactory create(
      ApplicationSipModule module) {
    return new ApplicationSipModule_ProvideSipTlsCertificatePathFactory(module);
  }

  public static String proxyProvideSipTlsCertificatePath(ApplicationSipModule instance) {
    return Preconditions.checkNotNull(instance.provideSipTlsCertificatePath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
