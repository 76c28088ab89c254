package com.ralmefen.restapi.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The type Api module provide retrofit builder factory.
 */
public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Instantiates a new Api module provide retrofit builder factory.
   *
   * @param module the module
   * @param clientProvider the client provider
   * @param gsonProvider the gson provider
   */
  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is resolved before Gson on every call, so each builder receives whatever the
    // OkHttpClient provider yields at that moment; if that provider creates a new client each
    // time, so does this. A null builder from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get(), gsonProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide retrofit builder factory.
   *
   * @param module the module
   * @param clientProvider the client provider
   * @param gsonProvider the gson provider
   * @return the api module provide retrofit builder factory
   */
  public static ApiModule_ProvideRetrofitBuilderFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Proxy provide retrofit builder builder.
   *
   * @param instance the instance
   * @param client the client
   * @param gson the gson
   * @return the builder
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(ApiModule instance, OkHttpClient client, Gson gson) {
    // Same null check, with the client and Gson passed in directly.
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(client, gson), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
