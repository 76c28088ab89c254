/*
 * Supplies the agreement-request Subject<Unit> by calling
 * ApplicationModule.provideAgreementRequestSubject. A null result becomes a NullPointerException
 * with the @Provides message. The graph reaches get() through create(), and the static proxy runs
 * the same method on a module the caller already holds.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class ApplicationModule_ProvideAgreementRequestSubjectFactory implements Factory<Subject<Unit>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAgreementRequestSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<Unit> get() {
    // Nothing is cached, so each get() calls the module again and any sharing of one subject comes
    // from the module or a scope.
    return Preconditions.checkNotNull(
        module.provideAgreementRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAgreementRequestSubjectFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAgreementRequestSubjectFactory(module);
  }

  public static Subject<Unit> proxyProvideAgreementRequestSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAgreementRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
