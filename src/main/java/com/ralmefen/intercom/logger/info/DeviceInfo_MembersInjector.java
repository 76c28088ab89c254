/*
 * Fills the hardwareInfoDao field of an existing DeviceInfo. It does this either through
 * injectMembers, using the stored provider, or through the static injectHardwareInfoDao, which the
 * factory calls directly.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.storage.dao.HardwareInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfo_MembersInjector implements MembersInjector<DeviceInfo> {
  private final Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  public DeviceInfo_MembersInjector(Provider<HardwareInfoDao> hardwareInfoDaoProvider) {
    this.hardwareInfoDaoProvider = hardwareInfoDaoProvider;
  }

  public static MembersInjector<DeviceInfo> create(
      Provider<HardwareInfoDao> hardwareInfoDaoProvider) {
    return new DeviceInfo_MembersInjector(hardwareInfoDaoProvider);
  }

  @Override
  public void injectMembers(DeviceInfo instance) {
    injectHardwareInfoDao(instance, hardwareInfoDaoProvider.get());
  }

  /**
   * This is a plain field write, so the field must be reachable from this package. A later call
   * replaces any earlier value.
   */
  public static void injectHardwareInfoDao(DeviceInfo instance, HardwareInfoDao hardwareInfoDao) {
    instance.hardwareInfoDao = hardwareInfoDao;
  }
}
