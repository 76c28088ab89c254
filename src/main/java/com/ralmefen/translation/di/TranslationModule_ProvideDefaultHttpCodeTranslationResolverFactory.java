/*
 * Produces an HttpCodeTranslationResolver by asking TranslationModule to build one from an
 * HttpCodeTranslationConfiguration. In get() the configuration comes from a provider, while the
 * static proxy method takes it directly, so a caller can supply one without a Provider. Either
 * path throws a NullPointerException if the module returns null.
 */
package com.ralmefen.translation.di;

import com.ralmefen.translation.http.HttpCodeTranslationConfiguration;
import com.ralmefen.translation.http.HttpCodeTranslationResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationModule_ProvideDefaultHttpCodeTranslationResolverFactory implements Factory<HttpCodeTranslationResolver> {
  private final TranslationModule module;

  private final Provider<HttpCodeTranslationConfiguration> configurationProvider;

  public TranslationModule_ProvideDefaultHttpCodeTranslationResolverFactory(TranslationModule module,
      Provider<HttpCodeTranslationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public HttpCodeTranslationResolver get() {
    // The configuration is fetched from its provider before the module method runs, so a failure
    // while building the configuration shows up here, before any resolver is made.
    return Preconditions.checkNotNull(module.provideDefaultHttpCodeTranslationResolver(configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TranslationModule_ProvideDefaultHttpCodeTranslationResolverFactory create(
      TranslationModule module,
      Provider<HttpCodeTranslationConfiguration> configurationProvider) {
    return new TranslationModule_ProvideDefaultHttpCodeTranslationResolverFactory(module, configurationProvider);
  }

  public static HttpCodeTranslationResolver proxyProvideDefaultHttpCodeTranslationResolver(
      TranslationModule instance, HttpCodeTranslationConfiguration configuration) {
    return Preconditions.checkNotNull(instance.provideDefaultHttpCodeTranslationResolver(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
