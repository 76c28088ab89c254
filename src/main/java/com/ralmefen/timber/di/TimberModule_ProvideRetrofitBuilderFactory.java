/*
 * Supplies a Retrofit.Builder made by the module from an OkHttpClient and a Gson taken from
 * providers; a null builder raises a NullPointerException. The static proxy does the same with a
 * client and Gson that are already in hand.
 */
package com.ralmefen.timber.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TimberModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final TimberModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public TimberModule_ProvideRetrofitBuilderFactory(
      TimberModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call fetches the client before the Gson and keeps nothing, so repeated get calls repeat
    // the module call.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only records the module and providers; no client or Gson is requested until get is
   * called.
   */
  public static TimberModule_ProvideRetrofitBuilderFactory create(
      TimberModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new TimberModule_ProvideRetrofitBuilderFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(
      TimberModule instance,
      OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
