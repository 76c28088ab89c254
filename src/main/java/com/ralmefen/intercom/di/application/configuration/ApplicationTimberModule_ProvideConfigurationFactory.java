/*
 * Exposes the CloudApiConfiguration from ApplicationTimberModule.provideConfiguration() as a
 * Dagger binding, with the module as its only dependency. Every call of get() or of the static
 * proxy invokes the module method again. A null result is turned into a NullPointerException that
 * carries the stated message.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.timber.CloudApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTimberModule_ProvideConfigurationFactory implements Factory<CloudApiConfiguration> {
  private final ApplicationTimberModule module;

  public ApplicationTimberModule_ProvideConfigurationFactory(ApplicationTimberModule module) {
    this.module = module;
  }

  @Override
  public CloudApiConfiguration get() {
    return Preconditions.checkNotNull(module.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideConfigurationFactory create(
      ApplicationTimberModule module) {
    return new ApplicationTimberModule_ProvideConfigurationFactory(module);
  }

  public static CloudApiConfiguration proxyProvideConfiguration(ApplicationTimberModule instance) {
    return Preconditions.checkNotNull(instance.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
