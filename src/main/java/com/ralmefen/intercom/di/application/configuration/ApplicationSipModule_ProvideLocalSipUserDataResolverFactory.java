/*
 * Builds the SipUserDataResolver returned by the module's provideLocalSipUserDataResolver from a
 * SipUserDataDao, a LocalConnection and a UserManager. Each dependency sits behind a Provider kept
 * from construction and is resolved within get in that order, then handed to the module; the
 * static proxy takes the three already resolved. A null resolver throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.connection.local.LocalConnection;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.dao.SipUserDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSipModule_ProvideLocalSipUserDataResolverFactory implements Factory<SipUserDataResolver> {
  private final ApplicationSipModule module;

  private final Provider<SipUserDataDao> sipUserDataDaoProvider;

  /**
   * The LocalConnection provider is named apiProvider here, and its value goes to the module's api
   * parameter.
   */
  private final Provider<LocalConnection> apiProvider;

  private final Provider<UserManager> managerProvider;

  /**
   * Nothing is resolved at construction; each Provider is asked only when get runs.
   */
  public ApplicationSipModule_ProvideLocalSipUserDataResolverFactory(ApplicationSipModule module,
      Provider<SipUserDataDao> sipUserDataDaoProvider, Provider<LocalConnection> apiProvider,
      Provider<UserManager> managerProvider) {
    this.module = module;
    this.sipUserDataDaoProvider = sipUserDataDaoProvider;
    this.apiProvider = apiProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SipUserDataResolver get() {
    // Arguments are resolved left to right, DAO first, and every get resolves them again, so
    // repeated gets may build separate resolvers.
    return Preconditions.checkNotNull(module.provideLocalSipUserDataResolver(sipUserDataDaoProvider.get(), apiProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideLocalSipUserDataResolverFactory create(
      ApplicationSipModule module, Provider<SipUserDataDao> sipUserDataDaoProvider,
      Provider<LocalConnection> apiProvider, Provider<UserManager> managerProvider) {
    return new ApplicationSipModule_ProvideLocalSipUserDataResolverFactory(module, sipUserDataDaoProvider, apiProvider, managerProvider);
  }

  public static SipUserDataResolver proxyProvideLocalSipUserDataResolver(
      ApplicationSipModule instance, SipUserDataDao sipUserDataDao, LocalConnection api,
      UserManager userManager) {
    return Preconditions.checkNotNull(instance.provideLocalSipUserDataResolver(sipUserDataDao, api, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
