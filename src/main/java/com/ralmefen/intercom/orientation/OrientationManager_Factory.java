/*
 * Supplies OrientationManager objects, which need no dependencies, so one shared factory instance
 * serves every caller.
 */
package com.ralmefen.intercom.orientation;

import dagger.internal.Factory;

public final class OrientationManager_Factory implements Factory<OrientationManager> {
  private static final OrientationManager_Factory INSTANCE = new OrientationManager_Factory();

  @Override
  public OrientationManager get() {
    // Every call builds a fresh OrientationManager; any sharing must come from a scope placed
    // around this factory.
    return new OrientationManager();
  }

  public static OrientationManager_Factory create() {
    return INSTANCE;
  }
}
