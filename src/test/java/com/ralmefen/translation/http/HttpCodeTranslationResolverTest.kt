/*
 * Checks that the resolver built from TranslationModule's default configuration maps HTTP status
 * codes to string resources, read through a Robolectric application context. Known codes map to
 * their own message, and other codes map to a generic application error.
 */
package com.ralmefen.translation.http

import android.app.Application
import com.ralmefen.translation.di.TranslationModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The message that the login screens show for a failed call: the resolver that TranslationModule
 * provides, read from the app's resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpCodeTranslationResolverTest {

    private val module = TranslationModule()
    /**
     * Built the way the module builds it, so the test covers the default configuration that the
     * app uses.
     */
    private val resolver = module.provideDefaultHttpCodeTranslationResolver(module.provideDefaultHttpCodeTranslationConfiguration())
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun knownCodeResolvesToItsMessage() {
        assertEquals("Not found (404)", context.getString(resolver.resolveTranslation(HttpStatus.HTTP_NOT_FOUND)))
        assertEquals("Unauthorized (401)", context.getString(resolver.resolveTranslation(HttpStatus.HTTP_UNAUTHORIZED)))
    }

    @Test
    fun unknownCodeFallsBackToTheApplicationError() {
        // 418 has no entry of its own, so the resolver falls back to the generic application error
        // string.
        assertEquals("Application error 001", context.getString(resolver.resolveTranslation(418)))
    }
}
