/*
 * Sets the dao field of a GroupInfo that was constructed empty. It uses the stored GroupDao
 * provider in injectMembers, or a caller-supplied dao in the static injectDao.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.storage.dao.GroupDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfo_MembersInjector implements MembersInjector<GroupInfo> {
  private final Provider<GroupDao> daoProvider;

  public GroupInfo_MembersInjector(Provider<GroupDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<GroupInfo> create(Provider<GroupDao> daoProvider) {
    return new GroupInfo_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(GroupInfo instance) {
    // Asks the provider afresh on each injection.
    injectDao(instance, daoProvider.get());
  }

  /**
   * Assigns dao directly, so that field must not be private and must stay package-visible.
   */
  public static void injectDao(GroupInfo instance, GroupDao dao) {
    instance.dao = dao;
  }
}
