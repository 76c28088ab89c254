package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.storage.dao.GroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInfo_Factory implements Factory<GroupInfo> {
  private final Provider<GroupDao> daoProvider;

  public GroupInfo_Factory(Provider<GroupDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * GroupInfo is constructed empty, and dao is set afterwards. The field is unset until this
   * injection runs.
   */
  @Override
  public GroupInfo get() {
    GroupInfo instance = new GroupInfo();
    GroupInfo_MembersInjector.injectDao(instance, daoProvider.get());
    return instance;
  }

  public static GroupInfo_Factory create(Provider<GroupDao> daoProvider) {
    return new GroupInfo_Factory(daoProvider);
  }

  /**
   * Returns an instance whose dao has not been set.
   */
  public static GroupInfo newGroupInfo() {
    return new GroupInfo();
  }
}
