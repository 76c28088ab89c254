/*
 * Supplies the authenticate-request Subject<Unit>, a stream whose items carry no data, only the
 * fact of an emission. Both get() and the static proxy call
 * ApplicationModule.provideAuthenticateRequestSubject and throw NullPointerException on a null
 * result.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class ApplicationModule_ProvideAuthenticateRequestSubjectFactory implements Factory<Subject<Unit>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthenticateRequestSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<Unit> get() {
    // The result is not memoised here, so a single shared subject relies on the module or a
    // component scope.
    return Preconditions.checkNotNull(
        module.provideAuthenticateRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAuthenticateRequestSubjectFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAuthenticateRequestSubjectFactory(module);
  }

  public static Subject<Unit> proxyProvideAuthenticateRequestSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticateRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
