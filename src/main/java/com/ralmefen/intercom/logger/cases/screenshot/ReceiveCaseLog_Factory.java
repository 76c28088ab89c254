/*
 * Dagger factory that gives a new ReceiveCaseLog on every get(). Because it has no dependencies,
 * create() returns a single shared INSTANCE.
 */
package com.ralmefen.intercom.logger.cases.screenshot;

import dagger.internal.Factory;

public final class ReceiveCaseLog_Factory implements Factory<ReceiveCaseLog> {
  private static final ReceiveCaseLog_Factory INSTANCE = new ReceiveCaseLog_Factory();

  @Override
  public ReceiveCaseLog get() {
    return new ReceiveCaseLog();
  }

  public static ReceiveCaseLog_Factory create() {
    return INSTANCE;
  }
}
