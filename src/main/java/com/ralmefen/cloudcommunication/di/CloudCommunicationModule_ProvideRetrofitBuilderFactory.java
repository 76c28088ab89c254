/*
 * Supplies a Retrofit.Builder by passing an OkHttpClient and a Gson to
 * CloudCommunicationModule.provideRetrofitBuilder, rejecting a null result. The builder it yields
 * is the type both the EntryPointApi and OAuthApi factories take, each paired with its own
 * address.
 */
package com.ralmefen.cloudcommunication.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CloudCommunicationModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final CloudCommunicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public CloudCommunicationModule_ProvideRetrofitBuilderFactory(CloudCommunicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // This class stores no builder; each get reads the client and Gson providers and asks the
    // module for another result.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameters are named client and gson here, but they land in the same fields as the
   * constructor's providers.
   */
  public static CloudCommunicationModule_ProvideRetrofitBuilderFactory create(
      CloudCommunicationModule module, Provider<OkHttpClient> client, Provider<Gson> gson) {
    return new CloudCommunicationModule_ProvideRetrofitBuilderFactory(module, client, gson);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(CloudCommunicationModule instance,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
