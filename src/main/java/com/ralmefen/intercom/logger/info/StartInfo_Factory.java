/*
 * Dagger factory that assembles a StartInfo from seven other info objects. get() creates an empty
 * StartInfo, then fills each field through the static setters of StartInfo_MembersInjector. The
 * providers stay unresolved until get(), and each call resolves all seven again, so every
 * StartInfo gets whatever objects they return at that time.
 */
package com.ralmefen.intercom.logger.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartInfo_Factory implements Factory<StartInfo> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MemoryInfo> memoryInfoProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<GroupInfo> groupInfoProvider;

  private final Provider<FirebaseInfo> firebaseInfoProvider;

  private final Provider<FileLoggerInfo> fileLoggerInfoProvider;

  public StartInfo_Factory(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<MemoryInfo> memoryInfoProvider,
      Provider<UserInfo> userInfoProvider, Provider<GroupInfo> groupInfoProvider,
      Provider<FirebaseInfo> firebaseInfoProvider,
      Provider<FileLoggerInfo> fileLoggerInfoProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.memoryInfoProvider = memoryInfoProvider;
    this.userInfoProvider = userInfoProvider;
    this.groupInfoProvider = groupInfoProvider;
    this.firebaseInfoProvider = firebaseInfoProvider;
    this.fileLoggerInfoProvider = fileLoggerInfoProvider;
  }

  @Override
  public StartInfo get() {
    // The object is constructed empty, and its fields stay unset until the assignments below run,
    // so it must not be used before then.
    StartInfo instance = new StartInfo();
    // The fields are assigned in a fixed order. If any provider throws, the sequence stops, the
    // remaining fields stay unset, and no StartInfo is returned.
    StartInfo_MembersInjector.injectApplicationInfo(instance, applicationInfoProvider.get());
    StartInfo_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    StartInfo_MembersInjector.injectMemoryInfo(instance, memoryInfoProvider.get());
    StartInfo_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    StartInfo_MembersInjector.injectGroupInfo(instance, groupInfoProvider.get());
    StartInfo_MembersInjector.injectFirebaseInfo(instance, firebaseInfoProvider.get());
    StartInfo_MembersInjector.injectFileLoggerInfo(instance, fileLoggerInfoProvider.get());
    return instance;
  }

  /**
   * Wraps the seven providers without resolving them.
   */
  public static StartInfo_Factory create(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<MemoryInfo> memoryInfoProvider,
      Provider<UserInfo> userInfoProvider, Provider<GroupInfo> groupInfoProvider,
      Provider<FirebaseInfo> firebaseInfoProvider,
      Provider<FileLoggerInfo> fileLoggerInfoProvider) {
    return new StartInfo_Factory(applicationInfoProvider, deviceInfoProvider, memoryInfoProvider, userInfoProvider, groupInfoProvider, firebaseInfoProvider, fileLoggerInfoProvider);
  }

  /**
   * Returns a StartInfo with all seven fields unset, bypassing injection.
   */
  public static StartInfo newStartInfo() {
    return new StartInfo();
  }
}
