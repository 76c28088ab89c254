/*
 * Dagger factory that returns a new LoadCaseLog from its no-argument constructor on every get().
 */
package com.ralmefen.intercom.logger.cases.screenshot;

import dagger.internal.Factory;

public final class LoadCaseLog_Factory implements Factory<LoadCaseLog> {
  /**
   * The factory has no state, so one shared instance is enough.
   */
  private static final LoadCaseLog_Factory INSTANCE = new LoadCaseLog_Factory();

  @Override
  public LoadCaseLog get() {
    return new LoadCaseLog();
  }

  public static LoadCaseLog_Factory create() {
    return INSTANCE;
  }
}
