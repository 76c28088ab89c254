/*
 * Hands out the Subject<AnalyticData> from ApplicationModule.provideAnalyticSubject. Both get()
 * and the static proxy run the module method and turn a null result into a NullPointerException
 * with the @Provides message.
 */
package com.ralmefen.intercom.di.application;

import com.ralmefen.intercom.analytics.AnalyticData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class ApplicationModule_ProvideAnalyticSubjectFactory implements Factory<Subject<AnalyticData>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Subject<AnalyticData> get() {
    // Each call reaches the module afresh, so sharing one subject between publishers and
    // subscribers depends on the module or a scope.
    return Preconditions.checkNotNull(
        module.provideAnalyticSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAnalyticSubjectFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticSubjectFactory(module);
  }

  public static Subject<AnalyticData> proxyProvideAnalyticSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
