package com.ralmefen.restapi.di;

import com.ralmefen.restapi.RaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The type Api module provide ra api factory.
 */
public final class ApiModule_ProvideRaApiFactory implements Factory<RaApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> endpointProvider;

  /**
   * Instantiates a new Api module provide ra api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   * @param endpointProvider the endpoint provider
   */
  public ApiModule_ProvideRaApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<String> endpointProvider) {
    // No argument is checked for null here; a null provider fails only when get() runs.
    this.module = module;
    this.builderProvider = builderProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public RaApi get() {
    // Resolves the builder, then the endpoint, on every call; the module, not this class, decides
    // how the endpoint is applied. A null RaApi from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideRaApi(builderProvider.get(), endpointProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide ra api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   * @param endpointProvider the endpoint provider
   * @return the api module provide ra api factory
   */
  public static ApiModule_ProvideRaApiFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<String> endpointProvider) {
    return new ApiModule_ProvideRaApiFactory(module, builderProvider, endpointProvider);
  }

  /**
   * Proxy provide ra api ra api.
   *
   * @param instance the instance
   * @param builder the builder
   * @param endpoint the endpoint
   * @return the ra api
   */
  public static RaApi proxyProvideRaApi(ApiModule instance, Retrofit.Builder builder, String endpoint) {
    // Same contract as get(), with ready values instead of providers.
    return Preconditions.checkNotNull(
        instance.provideRaApi(builder, endpoint), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
