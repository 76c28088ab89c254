/*
 * Constructs LocalDevicesHelper with an eagerly resolved CacheService and a lazily resolved
 * MsStateApi.
 */
package com.ralmefen.intercom.util.helper;

import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.restapi.MsStateApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDevicesHelper_Factory implements Factory<LocalDevicesHelper> {
  private final Provider<MsStateApi> msStateApiProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public LocalDevicesHelper_Factory(Provider<MsStateApi> msStateApiProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.msStateApiProvider = msStateApiProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public LocalDevicesHelper get() {
    // DoubleCheck.lazy wraps the provider so MsStateApi is requested only on the first Lazy.get()
    // inside the helper and cached after that, with locking for concurrent first calls; each
    // helper built here gets its own Lazy, while cacheServiceProvider is queried right away.
    return new LocalDevicesHelper(DoubleCheck.lazy(msStateApiProvider), cacheServiceProvider.get());
  }

  public static LocalDevicesHelper_Factory create(Provider<MsStateApi> msStateApiProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new LocalDevicesHelper_Factory(msStateApiProvider, cacheServiceProvider);
  }
}
