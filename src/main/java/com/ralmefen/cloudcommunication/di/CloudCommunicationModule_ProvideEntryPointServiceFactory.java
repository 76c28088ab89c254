/*
 * Supplies EntryPointService through CloudCommunicationModule.provideEntryPointService, passing an
 * EntryPointApi, an EntryPointRepository and an Environment. The api it receives is the type the
 * EntryPointApi factory yields, so getting this service also invokes that binding's provider. get
 * reads all three providers per call, and the static proxy takes the values directly and applies
 * the same null check.
 */
package com.ralmefen.cloudcommunication.di;

import com.ralmefen.cloudcommunication.EntryPointService;
import com.ralmefen.cloudcommunication.internal.EntryPointRepository;
import com.ralmefen.cloudcommunication.internal.api.EntryPointApi;
import com.ralmefen.cloudcommunication.internal.api.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudCommunicationModule_ProvideEntryPointServiceFactory implements Factory<EntryPointService> {
  private final CloudCommunicationModule module;

  private final Provider<EntryPointApi> apiProvider;

  private final Provider<EntryPointRepository> repositoryProvider;

  private final Provider<Environment> environmentProvider;

  public CloudCommunicationModule_ProvideEntryPointServiceFactory(CloudCommunicationModule module,
      Provider<EntryPointApi> apiProvider, Provider<EntryPointRepository> repositoryProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EntryPointService get() {
    // The argument order api, repository, environment follows the module method. Each call asks
    // all three providers anew, and a null service throws a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideEntryPointService(apiProvider.get(), repositoryProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloudCommunicationModule_ProvideEntryPointServiceFactory create(
      CloudCommunicationModule module, Provider<EntryPointApi> apiProvider,
      Provider<EntryPointRepository> repositoryProvider,
      Provider<Environment> environmentProvider) {
    return new CloudCommunicationModule_ProvideEntryPointServiceFactory(module, apiProvider, repositoryProvider, environmentProvider);
  }

  public static EntryPointService proxyProvideEntryPointService(CloudCommunicationModule instance,
      EntryPointApi api, EntryPointRepository repository, Environment environment) {
    // For callers that already hold the three values; skips the providers but keeps the null
    // check.
    return Preconditions.checkNotNull(
        instance.provideEntryPointService(api, repository, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
