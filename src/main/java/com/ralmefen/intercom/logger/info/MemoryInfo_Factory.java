/*
 * Dagger factory with no dependencies that shares one INSTANCE and constructs a new MemoryInfo on
 * every get().
 */
package com.ralmefen.intercom.logger.info;

import dagger.internal.Factory;

public final class MemoryInfo_Factory implements Factory<MemoryInfo> {
  private static final MemoryInfo_Factory INSTANCE = new MemoryInfo_Factory();

  @Override
  public MemoryInfo get() {
    return new MemoryInfo();
  }

  public static MemoryInfo_Factory create() {
    return INSTANCE;
  }
}
