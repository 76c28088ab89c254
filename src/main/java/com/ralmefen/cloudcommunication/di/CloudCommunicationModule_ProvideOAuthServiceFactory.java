/*
 * Supplies OAuthService through CloudCommunicationModule.provideOAuthService from an OAuthApi, an
 * OAuthRepository and an EntryPointService, rejecting a null result. OAuthService_Factory makes
 * the same type from the same three inputs by calling the constructor directly, so the program
 * holds two sources for OAuthService. The EntryPointService input links this factory to the entry
 * point service binding.
 */
package com.ralmefen.cloudcommunication.di;

import com.ralmefen.cloudcommunication.EntryPointService;
import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.cloudcommunication.internal.api.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudCommunicationModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final CloudCommunicationModule module;

  private final Provider<OAuthApi> apiProvider;

  private final Provider<OAuthRepository> repositoryProvider;

  /**
   * Filled by whatever binds EntryPointService, such as the module's provideEntryPointService
   * factory, so getting an OAuthService also gets one of those.
   */
  private final Provider<EntryPointService> serviceProvider;

  public CloudCommunicationModule_ProvideOAuthServiceFactory(CloudCommunicationModule module,
      Provider<OAuthApi> apiProvider, Provider<OAuthRepository> repositoryProvider,
      Provider<EntryPointService> serviceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OAuthService get() {
    // All three providers are read on every call and the module method runs again; a null service
    // throws a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideOAuthService(apiProvider.get(), repositoryProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloudCommunicationModule_ProvideOAuthServiceFactory create(
      CloudCommunicationModule module, Provider<OAuthApi> apiProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<EntryPointService> serviceProvider) {
    return new CloudCommunicationModule_ProvideOAuthServiceFactory(module, apiProvider, repositoryProvider, serviceProvider);
  }

  public static OAuthService proxyProvideOAuthService(CloudCommunicationModule instance,
      OAuthApi api, OAuthRepository repository, EntryPointService service) {
    return Preconditions.checkNotNull(
        instance.provideOAuthService(api, repository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
