/*
 * Builds CloudCachedTree instances for Dagger by reading one value from each of five providers and
 * passing them to the tree's constructor. The providers are only stored when the factory is made
 * and are not read until get(), so each get() call asks every provider again and returns a new
 * tree.
 */
package com.ralmefen.timber.tree;

import com.ralmefen.timber.CloudCachedTreeConfiguration;
import com.ralmefen.timber.internal.cache.ILogRepository;
import com.ralmefen.timber.internal.cloud.LogApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CloudCachedTree_Factory implements Factory<CloudCachedTree> {
  private final Provider<LogApi> apiProvider;

  private final Provider<CloudCachedTreeConfiguration> configurationProvider;

  private final Provider<ILogRepository> repositoryProvider;

  private final Provider<Subject<Boolean>> turnOnOffSubjectProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not force any
   * dependency to be created yet.
   */
  public CloudCachedTree_Factory(Provider<LogApi> apiProvider,
      Provider<CloudCachedTreeConfiguration> configurationProvider,
      Provider<ILogRepository> repositoryProvider,
      Provider<Subject<Boolean>> turnOnOffSubjectProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.turnOnOffSubjectProvider = turnOnOffSubjectProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CloudCachedTree get() {
    // Providers are read in constructor argument order (api, configuration, repository, on/off
    // subject, scheduler); whether two trees share the same objects depends on what each provider
    // returns, not on this factory.
    return new CloudCachedTree(apiProvider.get(), configurationProvider.get(), repositoryProvider.get(), turnOnOffSubjectProvider.get(), schedulerProvider.get());
  }

  public static CloudCachedTree_Factory create(Provider<LogApi> apiProvider,
      Provider<CloudCachedTreeConfiguration> configurationProvider,
      Provider<ILogRepository> repositoryProvider,
      Provider<Subject<Boolean>> turnOnOffSubjectProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CloudCachedTree_Factory(apiProvider, configurationProvider, repositoryProvider, turnOnOffSubjectProvider, schedulerProvider);
  }
}
