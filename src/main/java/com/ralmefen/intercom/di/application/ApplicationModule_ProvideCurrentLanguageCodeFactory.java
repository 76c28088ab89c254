/*
 * Produces the current language code string. get() resolves a Locale from its provider, hands it
 * to ApplicationModule.provideCurrentLanguageCode and null-checks the result. The Locale is
 * fetched on each call, so the code follows whatever the Locale binding yields at that moment
 * unless scoping fixes it.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCurrentLanguageCodeFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Locale> localeProvider;

  public ApplicationModule_ProvideCurrentLanguageCodeFactory(ApplicationModule module,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideCurrentLanguageCode(localeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCurrentLanguageCodeFactory create(ApplicationModule module,
      Provider<Locale> localeProvider) {
    return new ApplicationModule_ProvideCurrentLanguageCodeFactory(module, localeProvider);
  }

  /**
   * Lets a caller pass a specific Locale directly instead of going through the provider.
   */
  public static String proxyProvideCurrentLanguageCode(ApplicationModule instance,
      Locale locale) {
    return Preconditions.checkNotNull(
        instance.provideCurrentLanguageCode(locale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
