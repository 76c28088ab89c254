/*
 * Injects the seven info fields of an existing StartInfo. The instance form stores one provider
 * per field, and injectMembers resolves each one and hands it to a matching static setter.
 * StartInfo_Factory calls those same static setters directly after constructing the object, so
 * both paths write the fields the same way.
 */
package com.ralmefen.intercom.logger.info;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each setter assigns a StartInfo field directly, so those fields must be visible within this
 * package rather than private.
 */
public final class StartInfo_MembersInjector implements MembersInjector<StartInfo> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MemoryInfo> memoryInfoProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<GroupInfo> groupInfoProvider;

  private final Provider<FirebaseInfo> firebaseInfoProvider;

  private final Provider<FileLoggerInfo> fileLoggerInfoProvider;

  public StartInfo_MembersInjector(Provider<ApplicationInfo> applicationInfoProvider,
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

  /**
   * Returns the injector typed as MembersInjector, holding the providers unresolved.
   */
  public static MembersInjector<StartInfo> create(
      Provider<ApplicationInfo> applicationInfoProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<MemoryInfo> memoryInfoProvider, Provider<UserInfo> userInfoProvider,
      Provider<GroupInfo> groupInfoProvider, Provider<FirebaseInfo> firebaseInfoProvider,
      Provider<FileLoggerInfo> fileLoggerInfoProvider) {
    return new StartInfo_MembersInjector(applicationInfoProvider, deviceInfoProvider, memoryInfoProvider, userInfoProvider, groupInfoProvider, firebaseInfoProvider, fileLoggerInfoProvider);
  }

  /**
   * The order matches StartInfo_Factory.get(): application, device, memory, user, group, Firebase,
   * then file logger. Each provider is asked once per call. Calling this on an already injected
   * StartInfo overwrites every field.
   */
  @Override
  public void injectMembers(StartInfo instance) {
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectMemoryInfo(instance, memoryInfoProvider.get());
    injectUserInfo(instance, userInfoProvider.get());
    injectGroupInfo(instance, groupInfoProvider.get());
    injectFirebaseInfo(instance, firebaseInfoProvider.get());
    injectFileLoggerInfo(instance, fileLoggerInfoProvider.get());
  }

  /**
   * Static so the factory can set the field without creating an injector; a null argument is
   * stored as it is.
   */
  public static void injectApplicationInfo(StartInfo instance, ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  public static void injectDeviceInfo(StartInfo instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectMemoryInfo(StartInfo instance, MemoryInfo memoryInfo) {
    instance.memoryInfo = memoryInfo;
  }

  public static void injectUserInfo(StartInfo instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectGroupInfo(StartInfo instance, GroupInfo groupInfo) {
    instance.groupInfo = groupInfo;
  }

  public static void injectFirebaseInfo(StartInfo instance, FirebaseInfo firebaseInfo) {
    instance.firebaseInfo = firebaseInfo;
  }

  /**
   * Last field written in both injection paths.
   */
  public static void injectFileLoggerInfo(StartInfo instance, FileLoggerInfo fileLoggerInfo) {
    instance.fileLoggerInfo = fileLoggerInfo;
  }
}
