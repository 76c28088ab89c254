/*
 * Supplies the main Scheduler. get() delegates to
 * ApplicationModule.provideApplicationSchedulerMain, and the static proxy does the same for a
 * module passed in, each null-checked with the @Provides message.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideApplicationSchedulerMainFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationSchedulerMainFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // The module is asked on every call, so reuse of one scheduler object depends on what
    // provideApplicationSchedulerMain returns.
    return Preconditions.checkNotNull(
        module.provideApplicationSchedulerMain(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationSchedulerMainFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationSchedulerMainFactory(module);
  }

  public static Scheduler proxyProvideApplicationSchedulerMain(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationSchedulerMain(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
