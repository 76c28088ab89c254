/*
 * Supplies the dashboard-first-entered Subject<Unit>. get() calls
 * ApplicationModule.provideDashboardFirstEnteredSubject each time and rejects null with a
 * NullPointerException. create() registers the factory with the graph, and the static proxy serves
 * callers that hold their own module.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory implements Factory<Subject<Unit>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<Unit> get() {
    // Whether emitters and listeners share one subject is decided by the module or a scope, not by
    // this factory.
    return Preconditions.checkNotNull(
        module.provideDashboardFirstEnteredSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDashboardFirstEnteredSubjectFactory(module);
  }

  public static Subject<Unit> proxyProvideDashboardFirstEnteredSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDashboardFirstEnteredSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
