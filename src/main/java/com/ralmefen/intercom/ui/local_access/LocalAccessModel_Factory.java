/*
 * Builds LocalAccessModel instances from four providers: a GroupDao, a UserManager, a
 * WebSocketRpcApi and a CacheService. Each get() calls all four providers in that order and
 * constructs a new model. The factory keeps no state beyond the providers.
 */
package com.ralmefen.intercom.ui.local_access;

import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.rpc.api.websocket.WebSocketRpcApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAccessModel_Factory implements Factory<LocalAccessModel> {
  private final Provider<GroupDao> daoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WebSocketRpcApi> wsApiProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public LocalAccessModel_Factory(Provider<GroupDao> daoProvider,
      Provider<UserManager> userManagerProvider, Provider<WebSocketRpcApi> wsApiProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.daoProvider = daoProvider;
    this.userManagerProvider = userManagerProvider;
    this.wsApiProvider = wsApiProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public LocalAccessModel get() {
    // The argument order follows the LocalAccessModel constructor. Whether the four dependencies
    // are shared between models depends on how their providers are scoped.
    return new LocalAccessModel(daoProvider.get(), userManagerProvider.get(), wsApiProvider.get(), cacheServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LocalAccessModel_Factory create(Provider<GroupDao> daoProvider,
      Provider<UserManager> userManagerProvider, Provider<WebSocketRpcApi> wsApiProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new LocalAccessModel_Factory(daoProvider, userManagerProvider, wsApiProvider, cacheServiceProvider);
  }
}
