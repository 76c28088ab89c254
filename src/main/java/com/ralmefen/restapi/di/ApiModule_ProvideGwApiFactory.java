package com.ralmefen.restapi.di;

import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The type Api module provide gw api factory.
 */
public final class ApiModule_ProvideGwApiFactory implements Factory<GwApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> endpointProvider;

  /**
   * Instantiates a new Api module provide gw api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   * @param endpointProvider the endpoint provider
   */
  public ApiModule_ProvideGwApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<String> endpointProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public GwApi get() {
    // The builder and endpoint are fetched anew on each call, builder first, so if the builder
    // provider throws, the endpoint provider never runs. A null GwApi from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideGwApi(builderProvider.get(), endpointProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide gw api factory.
   *
   * @param module the module
   * @param builderProvider the builder provider
   * @param endpointProvider the endpoint provider
   * @return the api module provide gw api factory
   */
  public static ApiModule_ProvideGwApiFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<String> endpointProvider) {
    return new ApiModule_ProvideGwApiFactory(module, builderProvider, endpointProvider);
  }

  /**
   * Proxy provide gw api gw api.
   *
   * @param instance the instance
   * @param builder the builder
   * @param endpoint the endpoint
   * @return the gw api
   */
  public static GwApi proxyProvideGwApi(ApiModule instance, Retrofit.Builder builder, String endpoint) {
    // Takes ready values instead of providers; the same non-null rule applies to the result.
    return Preconditions.checkNotNull(
        instance.provideGwApi(builder, endpoint), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
