/*
 * Supplies EntryPointApi by handing a Retrofit.Builder and a base address string to
 * CloudCommunicationModule.provideEntryPointApi. get draws both values from providers on each
 * call, while the static proxy takes them as arguments. Either way, a null result fails with a
 * NullPointerException.
 */
package com.ralmefen.cloudcommunication.di;

import com.ralmefen.cloudcommunication.internal.api.EntryPointApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CloudCommunicationModule_ProvideEntryPointApiFactory implements Factory<EntryPointApi> {
  private final CloudCommunicationModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * A plain String binding for the address passed as the module's second argument. The graph must
   * keep it apart from other String bindings, such as the one the OAuthApi factory uses.
   */
  private final Provider<String> entryPointApiEndpointProvider;

  public CloudCommunicationModule_ProvideEntryPointApiFactory(CloudCommunicationModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<String> entryPointApiEndpointProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.entryPointApiEndpointProvider = entryPointApiEndpointProvider;
  }

  @Override
  public EntryPointApi get() {
    // Each call reads both providers and runs the module method again; this class keeps no
    // instance.
    return Preconditions.checkNotNull(
        module.provideEntryPointApi(builderProvider.get(), entryPointApiEndpointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloudCommunicationModule_ProvideEntryPointApiFactory create(
      CloudCommunicationModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<String> entryPointApiEndpointProvider) {
    return new CloudCommunicationModule_ProvideEntryPointApiFactory(module, builderProvider, entryPointApiEndpointProvider);
  }

  public static EntryPointApi proxyProvideEntryPointApi(CloudCommunicationModule instance,
      Retrofit.Builder builder, String baseURL) {
    return Preconditions.checkNotNull(
        instance.provideEntryPointApi(builder, baseURL), "Cannot return null from a non-@Nullable @Provides method");
  }
}
