/*
 * Builds the SipUserDataResolver returned by the module's provideCloudSipUserDataResolver from
 * three dependencies: a GwApi, a SipUserDataDao and a GroupDao. Each comes from a Provider stored
 * at construction and is resolved inside get, in the order GwApi, SipUserDataDao, GroupDao, before
 * the module combines them. The static proxy accepts the three objects already resolved. A null
 * resolver throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.sip.resolver.SipUserDataResolver;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.SipUserDataDao;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSipModule_ProvideCloudSipUserDataResolverFactory implements Factory<SipUserDataResolver> {
  private final ApplicationSipModule module;

  private final Provider<GwApi> gwApiProvider;

  private final Provider<SipUserDataDao> sipUserDataDaoProvider;

  private final Provider<GroupDao> groupDaoProvider;

  /**
   * The constructor only stores the Providers, so none of the dependencies is created until the
   * first get.
   */
  public ApplicationSipModule_ProvideCloudSipUserDataResolverFactory(ApplicationSipModule module,
      Provider<GwApi> gwApiProvider, Provider<SipUserDataDao> sipUserDataDaoProvider,
      Provider<GroupDao> groupDaoProvider) {
    this.module = module;
    this.gwApiProvider = gwApiProvider;
    this.sipUserDataDaoProvider = sipUserDataDaoProvider;
    this.groupDaoProvider = groupDaoProvider;
  }

  @Override
  public SipUserDataResolver get() {
    // Java evaluates the arguments left to right, so a failure from gwApiProvider stops the two
    // DAO providers from being called.
    return Preconditions.checkNotNull(module.provideCloudSipUserDataResolver(gwApiProvider.get(), sipUserDataDaoProvider.get(), groupDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideCloudSipUserDataResolverFactory create(
      ApplicationSipModule module, Provider<GwApi> gwApiProvider,
      Provider<SipUserDataDao> sipUserDataDaoProvider, Provider<GroupDao> groupDaoProvider) {
    return new ApplicationSipModule_ProvideCloudSipUserDataResolverFactory(module, gwApiProvider, sipUserDataDaoProvider, groupDaoProvider);
  }

  public static SipUserDataResolver proxyProvideCloudSipUserDataResolver(
      ApplicationSipModule instance, GwApi gwApi, SipUserDataDao sipUserDataDao, GroupDao groupDao) {
    return Preconditions.checkNotNull(instance.provideCloudSipUserDataResolver(gwApi, sipUserDataDao, groupDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
