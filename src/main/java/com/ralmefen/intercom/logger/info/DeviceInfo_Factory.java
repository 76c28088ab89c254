/*
 * Dagger factory for DeviceInfo. It builds the object with its no-argument constructor and then
 * sets its HardwareInfoDao field through DeviceInfo_MembersInjector.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.intercom.storage.dao.HardwareInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  public DeviceInfo_Factory(Provider<HardwareInfoDao> hardwareInfoDaoProvider) {
    this.hardwareInfoDaoProvider = hardwareInfoDaoProvider;
  }

  @Override
  public DeviceInfo get() {
    DeviceInfo instance = new DeviceInfo();
    DeviceInfo_MembersInjector.injectHardwareInfoDao(instance, hardwareInfoDaoProvider.get());
    return instance;
  }

  public static DeviceInfo_Factory create(Provider<HardwareInfoDao> hardwareInfoDaoProvider) {
    return new DeviceInfo_Factory(hardwareInfoDaoProvider);
  }

  /**
   * Returns a DeviceInfo whose hardwareInfoDao is still unset, so callers must inject that field
   * themselves.
   */
  public static DeviceInfo newDeviceInfo() {
    return new DeviceInfo();
  }
}
