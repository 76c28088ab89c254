/*
 * Exposes TranslationModule's provideDefaultHttpCodeTranslationConfiguration method as a Dagger
 * Factory, so the configuration can be injected wherever HttpCodeTranslationConfiguration is
 * requested. Both get() and the static proxy method call the module directly and reject a null
 * result.
 */
package com.ralmefen.translation.di;

import com.ralmefen.translation.http.HttpCodeTranslationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslationModule_ProvideDefaultHttpCodeTranslationConfigurationFactory implements Factory<HttpCodeTranslationConfiguration> {
  private final TranslationModule module;

  public TranslationModule_ProvideDefaultHttpCodeTranslationConfigurationFactory(
      TranslationModule module) {
    this.module = module;
  }

  @Override
  public HttpCodeTranslationConfiguration get() {
    // Each call runs the module method again; if it returns null, checkNotNull throws a
    // NullPointerException with this message instead of passing null on to the code that asked for
    // it.
    return Preconditions.checkNotNull(module.provideDefaultHttpCodeTranslationConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TranslationModule_ProvideDefaultHttpCodeTranslationConfigurationFactory create(
      TranslationModule module) {
    return new TranslationModule_ProvideDefaultHttpCodeTranslationConfigurationFactory(module);
  }

  public static HttpCodeTranslationConfiguration proxyProvideDefaultHttpCodeTranslationConfiguration(
      TranslationModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultHttpCodeTranslationConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
