/*
 * Dagger module that supplies one EmailValidator per scoped component, built with its no-argument
 * constructor.
 */
package com.ralmefen.commons.module;

import android.support.annotation.NonNull;

import com.ralmefen.commons.validators.EmailValidator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CommonModule {

    @Singleton
    @Provides
    @NonNull
    public EmailValidator provideEmailValidator(){
        return new EmailValidator();
    }
}
