/*
 * Gives Dagger two named singletons: the default status-code configuration and a resolver built on
 * top of it. The resolver's parameter carries the same @Named string as the configuration
 * provider, which is how Dagger picks that binding, so both strings must change together.
 */
package com.ralmefen.translation.di

import com.ralmefen.translation.http.DefaultHttpCodeTranslationConfiguration
import com.ralmefen.translation.http.HttpCodeTranslationConfiguration
import com.ralmefen.translation.http.HttpCodeTranslationResolver
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Module for dependencies injection.
 */
@Module
class TranslationModule {

    @Provides
    @Singleton
    @Named("defaultHttpCodeTranslationConfiguration")
    fun provideDefaultHttpCodeTranslationConfiguration(): HttpCodeTranslationConfiguration {
        return DefaultHttpCodeTranslationConfiguration()
    }

    @Provides
    @Singleton
    @Named("defaultHttpCodeTranslationResolver")
    fun provideDefaultHttpCodeTranslationResolver(
            @Named("defaultHttpCodeTranslationConfiguration")
            configuration: HttpCodeTranslationConfiguration
    ): HttpCodeTranslationResolver {
        // Built through the create factory, fed the configuration injected above.
        return HttpCodeTranslationResolver.create(configuration)
    }

}
