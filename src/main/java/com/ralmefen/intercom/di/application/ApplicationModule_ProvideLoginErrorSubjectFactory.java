/*
 * Supplies the login-error Subject<Unit>, whose emissions carry only Unit. get() asks
 * ApplicationModule.provideLoginErrorSubject, and the static proxy does the same for a given
 * module.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class ApplicationModule_ProvideLoginErrorSubjectFactory implements Factory<Subject<Unit>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLoginErrorSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<Unit> get() {
    // A null result raises NullPointerException with the @Provides message instead of handing
    // subscribers a null subject.
    return Preconditions.checkNotNull(
        module.provideLoginErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideLoginErrorSubjectFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoginErrorSubjectFactory(module);
  }

  public static Subject<Unit> proxyProvideLoginErrorSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
