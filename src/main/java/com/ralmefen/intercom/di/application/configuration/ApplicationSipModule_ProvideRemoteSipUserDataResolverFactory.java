/*
 * Supplies Dagger with a SipUserDataResolver built by ApplicationSipModule from a SipUserDataDao,
 * a LocalConnection and a UserManager. The three providers are only stored by the constructor and
 * are not dereferenced until get() runs, so building the factory resolves none of the
 * dependencies. Each get() asks every provider once and calls provideRemoteSipUserDataResolver
 * once. The static proxy does the same module call for callers that already hold the three
 * objects.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.connection.local.LocalConnection;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.dao.SipUserDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory implements Factory<SipUserDataResolver> {
  private final ApplicationSipModule module;

  private final Provider<SipUserDataDao> sipUserDataDaoProvider;

  private final Provider<LocalConnection> apiProvider;

  private final Provider<UserManager> managerProvider;

  public ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory(ApplicationSipModule module,
      Provider<SipUserDataDao> sipUserDataDaoProvider, Provider<LocalConnection> apiProvider,
      Provider<UserManager> managerProvider) {
    this.module = module;
    this.sipUserDataDaoProvider = sipUserDataDaoProvider;
    this.apiProvider = apiProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SipUserDataResolver get() {
    // Providers are read in parameter order: DAO, connection, then manager. A null from the module
    // throws a NullPointerException with the given message, so no injection site ever receives
    // null.
    return Preconditions.checkNotNull(module.provideRemoteSipUserDataResolver(sipUserDataDaoProvider.get(), apiProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory create(
      ApplicationSipModule module, Provider<SipUserDataDao> sipUserDataDaoProvider,
      Provider<LocalConnection> apiProvider, Provider<UserManager> managerProvider) {
    return new ApplicationSipModule_ProvideRemoteSipUserDataResolverFactory(module, sipUserDataDaoProvider, apiProvider, managerProvider);
  }

  /**
   * Skips the providers entirely and passes the supplied instances straight to the module, with
   * the same null check as get().
   */
  public static SipUserDataResolver proxyProvideRemoteSipUserDataResolver(
      ApplicationSipModule instance, SipUserDataDao sipUserDataDao, LocalConnection api,
      UserManager manager) {
    return Preconditions.checkNotNull(instance.provideRemoteSipUserDataResolver(sipUserDataDao, api, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
