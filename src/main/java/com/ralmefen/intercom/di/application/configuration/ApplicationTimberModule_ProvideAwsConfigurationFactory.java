/*
 * Exposes the LogAuthentication returned by ApplicationTimberModule.provideAwsConfiguration() as a
 * Dagger binding, with no dependencies besides the module. Both get() and the static proxy call
 * the module method on each use. A null return is rejected with a NullPointerException carrying
 * the stated message.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.timber.LogAuthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTimberModule_ProvideAwsConfigurationFactory implements Factory<LogAuthentication> {
  private final ApplicationTimberModule module;

  public ApplicationTimberModule_ProvideAwsConfigurationFactory(ApplicationTimberModule module) {
    this.module = module;
  }

  @Override
  public LogAuthentication get() {
    return Preconditions.checkNotNull(module.provideAwsConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideAwsConfigurationFactory create(
      ApplicationTimberModule module) {
    return new ApplicationTimberModule_ProvideAwsConfigurationFactory(module);
  }

  public static LogAuthentication proxyProvideAwsConfiguration(ApplicationTimberModule instance) {
    return Preconditions.checkNotNull(instance.provideAwsConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
