package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.timber.CloudRealTimeTreeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CloudRealTimeTreeConfiguration that ApplicationTimberModule assembles from a
 * UserManager and a GroupDao. Both dependencies sit behind providers stored by the constructor and
 * are resolved only inside get(). The resulting configuration is the same type that the cached
 * tree configuration factory takes as its input.
 */
public final class ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory implements Factory<CloudRealTimeTreeConfiguration> {
  private final ApplicationTimberModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupDao> groupDaoProvider;

  public ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory(
      ApplicationTimberModule module, Provider<UserManager> userManagerProvider,
      Provider<GroupDao> groupDaoProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.groupDaoProvider = groupDaoProvider;
  }

  @Override
  public CloudRealTimeTreeConfiguration get() {
    // The UserManager is fetched before the GroupDao, and the module runs once per call. A null
    // configuration throws a NullPointerException with the given message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideCloudRealTimeTreeConfiguration(userManagerProvider.get(), groupDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory create(
      ApplicationTimberModule module, Provider<UserManager> userManagerProvider,
      Provider<GroupDao> groupDaoProvider) {
    return new ApplicationTimberModule_ProvideCloudRealTimeTreeConfigurationFactory(module, userManagerProvider, groupDaoProvider);
  }

  public static CloudRealTimeTreeConfiguration proxyProvideCloudRealTimeTreeConfiguration(
      ApplicationTimberModule instance, UserManager userManager, GroupDao groupDao) {
    return Preconditions.checkNotNull(instance.provideCloudRealTimeTreeConfiguration(userManager, groupDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
