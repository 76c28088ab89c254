/*
 * Hands the value of the module's provideWsAcceptAllCertificates to the Dagger graph as a Boolean,
 * read afresh on each get.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;

public final class ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory implements Factory<Boolean> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory(
      ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // No null check is applied here; the module's result is returned as it comes.
    return module.provideWsAcceptAllCertificates();
  }

  public static ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideWsAcceptAllCertificatesFactory(module);
  }
}
