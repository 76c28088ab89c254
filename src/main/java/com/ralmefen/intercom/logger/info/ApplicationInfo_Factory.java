/*
 * Dagger factory with no dependencies: create() returns one shared instance, and each get()
 * constructs a new ApplicationInfo.
 */
package com.ralmefen.intercom.logger.info;

import dagger.internal.Factory;

public final class ApplicationInfo_Factory implements Factory<ApplicationInfo> {
  private static final ApplicationInfo_Factory INSTANCE = new ApplicationInfo_Factory();

  @Override
  public ApplicationInfo get() {
    return new ApplicationInfo();
  }

  public static ApplicationInfo_Factory create() {
    return INSTANCE;
  }
}
