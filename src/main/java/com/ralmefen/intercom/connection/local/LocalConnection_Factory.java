/*
 * Builds a LocalConnection from seven dependencies: the LocalGroupConnection, an OkHttpClient and
 * a Request.Builder, the UserManager, the GroupDao, the CacheService and a Gson instance. The
 * factory keeps only providers, and get resolves all seven in one pass and hands them to the
 * constructor in a fixed order. Adding or removing a dependency therefore means changing the
 * fields, both parameter lists and the call in get together.
 */
package com.ralmefen.intercom.connection.local;

import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LocalConnection_Factory implements Factory<LocalConnection> {
  private final Provider<LocalGroupConnection> groupConnectionProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * A Request.Builder is mutable, so whether each LocalConnection gets its own builder depends on
   * how this provider is scoped.
   */
  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<Gson> gsonProvider;

  public LocalConnection_Factory(Provider<LocalGroupConnection> groupConnectionProvider,
      Provider<OkHttpClient> clientProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> groupDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<Gson> gsonProvider) {
    this.groupConnectionProvider = groupConnectionProvider;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalConnection get() {
    // Every get produces a distinct LocalConnection. An exception from any provider call stops
    // construction before the constructor runs.
    return new LocalConnection(groupConnectionProvider.get(), clientProvider.get(), requestBuilderProvider.get(), userManagerProvider.get(), groupDaoProvider.get(), cacheServiceProvider.get(), gsonProvider.get());
  }

  public static LocalConnection_Factory create(
      Provider<LocalGroupConnection> groupConnectionProvider,
      Provider<OkHttpClient> clientProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> groupDaoProvider,
      Provider<CacheService> cacheServiceProvider, Provider<Gson> gsonProvider) {
    return new LocalConnection_Factory(groupConnectionProvider, clientProvider, requestBuilderProvider, userManagerProvider, groupDaoProvider, cacheServiceProvider, gsonProvider);
  }
}
