/*
 * Supplies a Subject<Boolean> to dagger by calling the module's provider method and rejecting null
 * with a NullPointerException. get runs that call on the held module, and the static proxy runs it
 * on a given instance. Neither keeps the result, so whether callers share one subject depends on
 * the module method.
 */
package com.ralmefen.timber.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory
    implements Factory<Subject<Boolean>> {
  private final TimberModule module;

  public TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory(TimberModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideCloudCachedTreeTurnOnOffSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory create(
      TimberModule module) {
    return new TimberModule_ProvideCloudCachedTreeTurnOnOffSubjectFactory(module);
  }

  public static Subject<Boolean> proxyProvideCloudCachedTreeTurnOnOffSubject(
      TimberModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCloudCachedTreeTurnOnOffSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
