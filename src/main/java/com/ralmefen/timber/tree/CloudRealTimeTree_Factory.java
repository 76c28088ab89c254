/*
 * Supplies CloudRealTimeTree instances by reading the API, configuration and scheduler providers
 * on each get() and handing the results to the constructor; the static create() is just another
 * way to build the factory.
 */
package com.ralmefen.timber.tree;

import com.ralmefen.timber.CloudRealTimeTreeConfiguration;
import com.ralmefen.timber.internal.cloud.LogApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CloudRealTimeTree_Factory implements Factory<CloudRealTimeTree> {
  private final Provider<LogApi> apiProvider;

  private final Provider<CloudRealTimeTreeConfiguration> configurationProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CloudRealTimeTree_Factory(Provider<LogApi> apiProvider,
      Provider<CloudRealTimeTreeConfiguration> configurationProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CloudRealTimeTree get() {
    // Nothing is cached here: every call builds a new tree, though its three arguments may be
    // shared if their providers return the same objects.
    return new CloudRealTimeTree(apiProvider.get(), configurationProvider.get(), schedulerProvider.get());
  }

  public static CloudRealTimeTree_Factory create(Provider<LogApi> apiProvider,
      Provider<CloudRealTimeTreeConfiguration> configurationProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CloudRealTimeTree_Factory(apiProvider, configurationProvider, schedulerProvider);
  }
}
