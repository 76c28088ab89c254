/*
 * Builds an OAuthService directly through its constructor from an OAuthApi, an OAuthRepository and
 * an EntryPointService taken from three providers. Unlike the module-backed factories it has no
 * null check, since a constructor result cannot be null.
 */
package com.ralmefen.cloudcommunication;

import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.cloudcommunication.internal.api.OAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthService_Factory implements Factory<OAuthService> {
  private final Provider<OAuthApi> apiProvider;

  private final Provider<OAuthRepository> repositoryProvider;

  private final Provider<EntryPointService> serviceProvider;

  public OAuthService_Factory(Provider<OAuthApi> apiProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<EntryPointService> serviceProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OAuthService get() {
    // Each get reads all three providers and makes a fresh OAuthService; the argument order must
    // match the constructor's parameter order.
    return new OAuthService(apiProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  public static OAuthService_Factory create(Provider<OAuthApi> apiProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<EntryPointService> serviceProvider) {
    return new OAuthService_Factory(apiProvider, repositoryProvider, serviceProvider);
  }
}
