/*
 * Provides the String bound for the certificate location in assets by reading it from the
 * connection module, with a null check so the graph never receives a missing value.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory implements Factory<String> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory(
      ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Called afresh on every get; a null from the module raises NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.provideCertificateLocationInAssets(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideCertificateLocationInAssetsFactory(module);
  }

  /**
   * Same lookup, against a module passed in.
   */
  public static String proxyProvideCertificateLocationInAssets(
      ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCertificateLocationInAssets(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
