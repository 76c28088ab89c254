/*
 * Supplies an ILogRepository that ApplicationTimberModule builds from two DAOs: a LogCacheDao
 * passed as the main one and a LogCacheKeysDao passed as the support one. Both DAOs stay behind
 * providers until get() runs. The static proxy accepts ready DAO instances instead.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.storage.dao.LogCacheDao;
import com.ralmefen.intercom.storage.dao.LogCacheKeysDao;
import com.ralmefen.timber.internal.cache.ILogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationTimberModule_ProvideLogRepositoryFactory implements Factory<ILogRepository> {
  private final ApplicationTimberModule module;

  private final Provider<LogCacheDao> mainDaoProvider;

  private final Provider<LogCacheKeysDao> supportDaoProvider;

  public ApplicationTimberModule_ProvideLogRepositoryFactory(ApplicationTimberModule module,
      Provider<LogCacheDao> mainDaoProvider, Provider<LogCacheKeysDao> supportDaoProvider) {
    this.module = module;
    this.mainDaoProvider = mainDaoProvider;
    this.supportDaoProvider = supportDaoProvider;
  }

  @Override
  public ILogRepository get() {
    // The main DAO is resolved before the support DAO, and they keep that order as the module's
    // two parameters. Swapping them would not compile, because their types differ. A null
    // repository throws here.
    return Preconditions.checkNotNull(module.provideLogRepository(mainDaoProvider.get(), supportDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideLogRepositoryFactory create(
      ApplicationTimberModule module, Provider<LogCacheDao> mainDaoProvider,
      Provider<LogCacheKeysDao> supportDaoProvider) {
    return new ApplicationTimberModule_ProvideLogRepositoryFactory(module, mainDaoProvider, supportDaoProvider);
  }

  public static ILogRepository proxyProvideLogRepository(ApplicationTimberModule instance,
      LogCacheDao mainDao, LogCacheKeysDao supportDao) {
    return Preconditions.checkNotNull(instance.provideLogRepository(mainDao, supportDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
