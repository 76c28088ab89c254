/*
 * Supplies the cloud LogApi by passing the current configuration, Retrofit builder and Gson from
 * their providers to the module's method. Each get call asks every provider again and caches
 * nothing. A null result ends in a NullPointerException with the message below. The static proxy
 * does the same with values handed in directly.
 */
package com.ralmefen.timber.di;

import com.ralmefen.timber.CloudApiConfiguration;
import com.ralmefen.timber.internal.cloud.LogApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TimberModule_ProvideCloudLogApiFactory implements Factory<LogApi> {
  private final TimberModule module;

  private final Provider<CloudApiConfiguration> configurationProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public TimberModule_ProvideCloudLogApiFactory(
      TimberModule module,
      Provider<CloudApiConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LogApi get() {
    // The providers are called in argument order, configuration first, so any setup they trigger
    // runs in that order.
    return Preconditions.checkNotNull(
        module.provideCloudLogApi(configurationProvider.get(), builderProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the module and providers; nothing is built until get is called.
   */
  public static TimberModule_ProvideCloudLogApiFactory create(
      TimberModule module,
      Provider<CloudApiConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    return new TimberModule_ProvideCloudLogApiFactory(
        module, configurationProvider, builderProvider, gsonProvider);
  }

  public static LogApi proxyProvideCloudLogApi(
      TimberModule instance,
      CloudApiConfiguration configuration,
      Retrofit.Builder builder,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideCloudLogApi(configuration, builder, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
