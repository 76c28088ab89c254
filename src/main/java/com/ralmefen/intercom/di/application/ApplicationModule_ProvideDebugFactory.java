/*
 * Exposes ApplicationModule.provideDebug as a Boolean binding.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideDebugFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDebugFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module's result is returned as is with no null check, and is boxed to Boolean if the
    // method returns a primitive.
    return module.provideDebug();
  }

  public static ApplicationModule_ProvideDebugFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDebugFactory(module);
  }
}
