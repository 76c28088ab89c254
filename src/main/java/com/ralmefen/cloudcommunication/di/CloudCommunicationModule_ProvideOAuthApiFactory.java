/*
 * Supplies OAuthApi by passing a Retrofit.Builder and a base address string to
 * CloudCommunicationModule.provideOAuthApi, rejecting a null result. It takes the same builder
 * type as the EntryPointApi factory but a separate String provider for its address.
 */
package com.ralmefen.cloudcommunication.di;

import com.ralmefen.cloudcommunication.internal.api.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CloudCommunicationModule_ProvideOAuthApiFactory implements Factory<OAuthApi> {
  private final CloudCommunicationModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Address handed over as the module's baseUrl argument. Because it is a bare String, the graph
   * must tell it apart from the entry point address.
   */
  private final Provider<String> idApiEndpointProvider;

  public CloudCommunicationModule_ProvideOAuthApiFactory(CloudCommunicationModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<String> idApiEndpointProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.idApiEndpointProvider = idApiEndpointProvider;
  }

  @Override
  public OAuthApi get() {
    // Builder and address are read on each call; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideOAuthApi(builderProvider.get(), idApiEndpointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloudCommunicationModule_ProvideOAuthApiFactory create(
      CloudCommunicationModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<String> idApiEndpointProvider) {
    return new CloudCommunicationModule_ProvideOAuthApiFactory(module, builderProvider, idApiEndpointProvider);
  }

  public static OAuthApi proxyProvideOAuthApi(CloudCommunicationModule instance,
      Retrofit.Builder builder, String baseUrl) {
    return Preconditions.checkNotNull(
        instance.provideOAuthApi(builder, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
