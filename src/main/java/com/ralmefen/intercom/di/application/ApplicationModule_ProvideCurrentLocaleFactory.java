/*
 * Produces the current Locale by resolving an Android Context from its provider and passing it to
 * ApplicationModule.provideCurrentLocale. The Locale it returns is the same type the language-code
 * factory accepts through a Provider<Locale>.
 */
package com.ralmefen.intercom.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCurrentLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCurrentLocaleFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Locale get() {
    // A null Locale stops here with NullPointerException, so consumers of this binding never
    // receive null from it.
    return Preconditions.checkNotNull(
        module.provideCurrentLocale(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCurrentLocaleFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCurrentLocaleFactory(module, contextProvider);
  }

  public static Locale proxyProvideCurrentLocale(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCurrentLocale(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
