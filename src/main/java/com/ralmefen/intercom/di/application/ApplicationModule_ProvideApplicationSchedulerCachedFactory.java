/*
 * Returns the RxJava Scheduler from ApplicationModule.provideApplicationSchedulerCached. A
 * separate main-scheduler factory also binds Scheduler, so Dagger can accept the two as distinct
 * bindings only under different qualifiers.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideApplicationSchedulerCachedFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationSchedulerCachedFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A null scheduler fails here with NullPointerException rather than later, at the point where
    // it is used.
    return Preconditions.checkNotNull(
        module.provideApplicationSchedulerCached(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationSchedulerCachedFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationSchedulerCachedFactory(module);
  }

  public static Scheduler proxyProvideApplicationSchedulerCached(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationSchedulerCached(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
