/*
 * Supplies the log-out Subject<Unit> from ApplicationModule.provideLogOutSubject. Both get() and
 * the static proxy fail with NullPointerException on null.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class ApplicationModule_ProvideLogOutSubjectFactory implements Factory<Subject<Unit>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLogOutSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<Unit> get() {
    // Each get() makes a fresh module call, so one subject is shared between the signalling and
    // reacting sides only if the module returns the same object or a scope applies.
    return Preconditions.checkNotNull(
        module.provideLogOutSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideLogOutSubjectFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogOutSubjectFactory(module);
  }

  public static Subject<Unit> proxyProvideLogOutSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogOutSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
