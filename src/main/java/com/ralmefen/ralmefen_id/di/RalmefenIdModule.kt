/*
 * Dagger module that exposes the Context's AssetManager as a singleton and uses it to build one
 * shared Typeface from the font file whose path is bound under the robotoLightPath name.
 */
package com.ralmefen.ralmefen_id.di

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class RalmefenIdModule {
    @Provides
    @Singleton
    fun provideAssetManager(context: Context): AssetManager {
        return context.assets
    }

    @Provides
    @Singleton
    @Named("robotoLight")
    fun provideRobotoLight(manager: AssetManager, @Named("robotoLightPath") path: String): Typeface {
        return Typeface.createFromAsset(manager, path)
    }

    @Provides
    @Singleton
    @Named("robotoLightPath")
    fun provideRobotoLightPath(): String {
        return "fonts/Roboto-Light.ttf"
    }
}
