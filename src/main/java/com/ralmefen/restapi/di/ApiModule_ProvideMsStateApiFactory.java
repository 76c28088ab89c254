package com.ralmefen.restapi.di;

import com.ralmefen.restapi.MsStateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The type Api module provide ms state api factory.
 */
public final class ApiModule_ProvideMsStateApiFactory implements Factory<MsStateApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Instantiates a new Api module provide ms state api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   */
  public ApiModule_ProvideMsStateApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MsStateApi get() {
    // Only the builder is passed in, with no endpoint, unlike the Gw and Ra factories. It is
    // fetched on each call, and a null MsStateApi from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideMsStateApi(builderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide ms state api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   * @return the api module provide ms state api factory
   */
  public static ApiModule_ProvideMsStateApiFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideMsStateApiFactory(module, builderProvider);
  }

  /**
   * Proxy provide ms state api ms state api.
   *
   * @param instance the instance
   * @param builder the builder
   * @return the ms state api
   */
  public static MsStateApi proxyProvideMsStateApi(ApiModule instance, Retrofit.Builder builder) {
    // Same null check, with the builder given directly rather than through a provider.
    return Preconditions.checkNotNull(
        instance.provideMsStateApi(builder), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
