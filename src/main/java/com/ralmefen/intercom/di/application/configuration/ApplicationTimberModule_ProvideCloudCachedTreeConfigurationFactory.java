/*
 * Supplies a CloudCachedTreeConfiguration that ApplicationTimberModule derives from a
 * CloudRealTimeTreeConfiguration. The real-time configuration comes through a provider that stays
 * untouched until get(), so requesting the cached configuration is what triggers resolving the
 * real-time one. The static proxy takes an already built real-time configuration instead.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.timber.CloudCachedTreeConfiguration;
import com.ralmefen.timber.CloudRealTimeTreeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory implements Factory<CloudCachedTreeConfiguration> {
  private final ApplicationTimberModule module;

  private final Provider<CloudRealTimeTreeConfiguration> configurationProvider;

  public ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory(
      ApplicationTimberModule module,
      Provider<CloudRealTimeTreeConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CloudCachedTreeConfiguration get() {
    // Exactly one CloudRealTimeTreeConfiguration is fetched per call and passed to the module. The
    // null check applies only to the cached result the module returns.
    return Preconditions.checkNotNull(module.provideCloudCachedTreeConfiguration(configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory create(
      ApplicationTimberModule module,
      Provider<CloudRealTimeTreeConfiguration> configurationProvider) {
    return new ApplicationTimberModule_ProvideCloudCachedTreeConfigurationFactory(module, configurationProvider);
  }

  public static CloudCachedTreeConfiguration proxyProvideCloudCachedTreeConfiguration(
      ApplicationTimberModule instance, CloudRealTimeTreeConfiguration configuration) {
    return Preconditions.checkNotNull(instance.provideCloudCachedTreeConfiguration(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
