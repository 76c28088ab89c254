/*
 * Supplies MainViewConfigurationResolver, which takes no dependencies. One shared factory instance
 * therefore serves every call to create(), while each get() still builds a new resolver.
 */
package com.ralmefen.intercom.ui.main;

import dagger.internal.Factory;

public final class MainViewConfigurationResolver_Factory implements Factory<MainViewConfigurationResolver> {
  private static final MainViewConfigurationResolver_Factory INSTANCE = new MainViewConfigurationResolver_Factory();

  @Override
  public MainViewConfigurationResolver get() {
    return new MainViewConfigurationResolver();
  }

  public static MainViewConfigurationResolver_Factory create() {
    return INSTANCE;
  }
}
