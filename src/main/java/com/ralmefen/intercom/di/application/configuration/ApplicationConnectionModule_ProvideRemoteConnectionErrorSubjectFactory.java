/*
 * Supplies an RxJava Subject<Boolean> from the connection module to the Dagger graph, with a null
 * check. Whether consumers share one subject depends on what the module returns and how this
 * factory is scoped, since get itself caches nothing.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory implements Factory<Subject<Boolean>> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory(
      ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    // A null subject throws NullPointerException here instead of failing later at subscription or
    // emission.
    return Preconditions.checkNotNull(module.provideRemoteConnectionErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideRemoteConnectionErrorSubjectFactory(module);
  }

  public static Subject<Boolean> proxyProvideRemoteConnectionErrorSubject(
      ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteConnectionErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
