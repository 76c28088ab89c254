/*
 * Reads the staging flag from ApplicationModule.provideIsStaging on each get().
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsStagingFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIsStagingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The value is passed straight through without a null check, so the module method alone
    // decides it on every call.
    return module.provideIsStaging();
  }

  public static ApplicationModule_ProvideIsStagingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIsStagingFactory(module);
  }
}
