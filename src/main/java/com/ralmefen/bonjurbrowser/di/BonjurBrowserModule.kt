/*
 * Dagger module providing one RxIntercomFinder per component, built from the injected Context
 * through its create factory.
 */
package com.ralmefen.bonjurbrowser.di

import android.content.Context

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BonjurBrowserModule {

    @Provides
    @Singleton
    fun provideRxIntercomFinder(context: Context): RxIntercomFinder {
        return RxIntercomFinder.create(context)
    }

}
