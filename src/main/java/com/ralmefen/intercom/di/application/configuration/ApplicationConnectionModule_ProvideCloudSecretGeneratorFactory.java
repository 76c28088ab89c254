/*
 * Supplies a CloudSecretGenerator from the connection module to the Dagger graph, with no other
 * dependencies. get calls the module through the stored reference, and the static proxy does the
 * same for a module passed in; both throw NullPointerException on a null result.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.CloudSecretGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory implements Factory<CloudSecretGenerator> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory(
      ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public CloudSecretGenerator get() {
    // Each get goes through the module again; nothing is held between calls.
    return Preconditions.checkNotNull(module.provideCloudSecretGenerator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideCloudSecretGeneratorFactory(module);
  }

  public static CloudSecretGenerator proxyProvideCloudSecretGenerator(
      ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCloudSecretGenerator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
