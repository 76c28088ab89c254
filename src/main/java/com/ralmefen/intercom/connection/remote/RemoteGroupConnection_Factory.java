/*
 * Builds a RemoteGroupConnection from a GwApi, a GroupDao and a ScreenshotSessionRepository.
 */
package com.ralmefen.intercom.connection.remote;

import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository;
import com.ralmefen.restapi.GwApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteGroupConnection_Factory implements Factory<RemoteGroupConnection> {
  private final Provider<GwApi> apiProvider;

  private final Provider<GroupDao> daoProvider;

  private final Provider<ScreenshotSessionRepository> repositoryProvider;

  public RemoteGroupConnection_Factory(Provider<GwApi> apiProvider, Provider<GroupDao> daoProvider,
      Provider<ScreenshotSessionRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteGroupConnection get() {
    // DoubleCheck.lazy wraps the GwApi provider in a Dagger Lazy. The API is obtained only on the
    // first get of that Lazy, and that connection reuses it afterwards. The DAO and repository, by
    // contrast, are resolved right away.
    return new RemoteGroupConnection(DoubleCheck.lazy(apiProvider), daoProvider.get(), repositoryProvider.get());
  }

  public static RemoteGroupConnection_Factory create(Provider<GwApi> apiProvider,
      Provider<GroupDao> daoProvider,
      Provider<ScreenshotSessionRepository> repositoryProvider) {
    return new RemoteGroupConnection_Factory(apiProvider, daoProvider, repositoryProvider);
  }
}
